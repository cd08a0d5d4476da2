package com.oblarel.NewCloudApp.newApp.myview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose scrolling can be switched off, for lists inside a
 * scrolling page.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling stays off after the flag is cleared. A list inside a scrolling page then
        // leaves vertical drags to the outer view.
        return isScrollEnabled && super.canScrollVertically();
    }
}
