/*
 * Compares the scroll offset plus the visible height against the first child's measured height in
 * onScrollChanged, and passes the result to a single listener.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener, on each scroll, whether it now sits at the bottom.
 */
public class BottomScrollView extends ScrollView {
    private OnScrollToBottomListener mListener;

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isBottom);
    }

    public BottomScrollView(Context context) {
        super(context);
    }

    public BottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no child there is nothing to measure, so no callback is made.
        if (mListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // Example: with a child 2000 px tall in an 800 px view, this is true once t reaches
            // 1200 (1200 + 800 >= 2000) and false for any smaller t.
            mListener.onScrollBottomListener(t + getHeight() >= child.getMeasuredHeight());
        }
    }
}
