/*
 * Both touch hooks return false, so the pager never drags, and touches reach the views inside its
 * pages.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only through setCurrentItem (tabs); finger swipes are ignored.
 */
public class NoSwipeViewPager extends ViewPager {

    public NoSwipeViewPager(Context context) {
        super(context);
    }

    public NoSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views keep every event of their gestures.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_DOWN means no later events of that gesture reach this view.
        return false;
    }
}
