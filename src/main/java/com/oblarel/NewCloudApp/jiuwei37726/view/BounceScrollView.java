/*
 * Lets a horizontal scroller stretch past either end. Once the content sits at an edge, touch
 * moves shift its single child's translation instead of scrolling it, and lifting the finger
 * animates that translation back to zero.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller for the channel tabs: dragging past either end pulls the content by half the
 * finger distance, and it springs back on release.
 */
public class BounceScrollView extends HorizontalScrollView {
    private static final long BOUNCE_MS = 200;
    private View mInner;
    private float mLastX;
    private boolean mDragging;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is ever moved. With no child, mInner stays null and every touch
        // falls through to the stock scroller.
        if (getChildCount() > 0) {
            mInner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mInner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float dx = x - mLastX;
                // The first move of each drag only re-bases mLastX, so an X left over from an
                // earlier gesture cannot make the content jump.
                if (!mDragging) {
                    mDragging = true;
                    dx = 0;
                }
                mLastX = x;
                // At scrollX 0 a rightward drag (dx > 0) pulls past the left end; anywhere else a
                // leftward drag pulls past the right end.
                boolean pullingOut = getScrollX() == 0 ? dx > 0 : dx < 0;
                if (mInner.getTranslationX() != 0
                        || (isAtEdge() && (mInner.getMeasuredWidth() <= getWidth() || pullingOut))) {
                    // Content follows at half the finger's speed and stops at 0 instead of
                    // crossing it: offset 10 with dx -30 gives t = -5, which becomes 0. Returning
                    // true keeps the scroller from also scrolling.
                    float t = mInner.getTranslationX() + dx / 2;
                    mInner.setTranslationX(t * mInner.getTranslationX() < 0 ? 0 : t);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mInner.getTranslationX() != 0) {
                    mInner.animate().translationX(0).setDuration(BOUNCE_MS).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtEdge() {
        // offset is the furthest scrollX, e.g. a 1000 px child in a 400 px view gives 600; content
        // that fits gives 0 or less and counts as an edge.
        int offset = mInner.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        return offset <= 0 || scrollX == 0 || scrollX >= offset;
    }
}
