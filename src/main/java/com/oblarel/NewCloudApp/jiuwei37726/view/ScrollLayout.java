/*
 * Measures each child with the layout's own specs and places the children one after another along
 * the x-axis. The layout moves between screens by scrolling its content, not by moving the
 * children. On release, touch handling picks a target from fling velocity or from the nearest
 * screen. snapToScreen then animates there through a Scroller, which computeScroll advances frame
 * by frame. mCurScreen is the only record of the current screen, and onMeasure scrolls back to it
 * so a width change keeps the same screen in view.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Lays its children out side by side, one screen wide each, and pages between them by swipe.
 * Each change of screen is reported to both listeners.
 */
public class ScrollLayout extends ViewGroup {
    /**
     * Pixels per second a release must exceed to move one screen in the fling direction, whatever
     * the drag position.
     */
    private static final int SNAP_VELOCITY = 600;
    private final Scroller mScroller;
    /**
     * Horizontal distance in pixels the finger must move before the layout takes the gesture from
     * its children.
     */
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    /**
     * Index of the screen showing or being snapped to; it stays 0 until the first change.
     */
    private int mCurScreen;
    private float mLastMotionX;
    private boolean mDragging;
    private OnScreenChangeListener onScreenChangeListener;
    /**
     * On each change both listeners receive the same index, and either may be null.
     */
    private OnScreenChangeListenerDataLoad onScreenChangeListenerDataLoad;

    public interface OnScreenChangeListener {
        void onScreenChange(int currentIndex);
    }

    public interface OnScreenChangeListenerDataLoad {
        void onScreenChange(int currentIndex);
    }

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScreenChangeListener(OnScreenChangeListener listener) {
        this.onScreenChangeListener = listener;
    }

    public void setOnScreenChangeListenerDataLoad(OnScreenChangeListenerDataLoad listener) {
        this.onScreenChangeListenerDataLoad = listener;
    }

    public int getCurrentScreenIndex() {
        return mCurScreen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Children get the parent's own specs, so each is as wide as the layout when the width
            // spec is EXACTLY.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Re-aligns the scroll with the current screen on each measure. For example, screen 2 at
        // width 1080 scrolls to x = 2160.
        scrollTo(mCurScreen * MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no horizontal space.
            if (child.getVisibility() != GONE) {
                int width = child.getMeasuredWidth();
                child.layout(left, 0, left + width, child.getMeasuredHeight());
                left += width;
            }
        }
    }

    private void snapToScreen(int whichScreen) {
        // Clamps to the valid range. With 3 children, -1 becomes 0 and 5 becomes 2.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = whichScreen * getWidth() - getScrollX();
        if (delta != 0) {
            // The duration is twice the distance in ms, so a 540 px move takes 1080 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            // invalidate leads to a draw, which calls computeScroll to step the animation.
            invalidate();
        }
        // Listeners fire only on a real change of screen, not when a drag springs back to the same
        // screen.
        if (whichScreen != mCurScreen) {
            mCurScreen = whichScreen;
            if (onScreenChangeListener != null) {
                onScreenChangeListener.onScreenChange(mCurScreen);
            }
            if (onScreenChangeListenerDataLoad != null) {
                onScreenChangeListenerDataLoad.onScreenChange(mCurScreen);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs, and postInvalidate requests
        // each next frame until it finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = ev.getX();
                // A touch that lands during a running snap is taken at once, so onTouchEvent can
                // stop the animation.
                mDragging = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement past the slop starts a drag. Once this returns true, the gesture's
                // later events go to onTouchEvent.
                if (Math.abs(ev.getX() - mLastMotionX) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                // Up and cancel end any drag, so the next gesture starts fresh.
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            // One tracker per gesture, recycled on up or cancel.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    // Stops the snap where it is, so the finger picks the content up at its
                    // current position.
                    mScroller.abortAnimation();
                }
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left gives a positive delta and scrolls toward the next
                // screen. scrollBy is not limited here; the clamp in snapToScreen brings the
                // release back into range.
                int deltaX = (int) (mLastMotionX - x);
                mLastMotionX = x;
                scrollBy(deltaX, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A unit of 1000 gives velocity in pixels per second, the unit of SNAP_VELOCITY.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                // A positive velocity is a rightward fling toward the previous screen. At the
                // first or last screen, a fling falls through to the nearest-screen rule.
                if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
                    snapToScreen(mCurScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
                    snapToScreen(mCurScreen + 1);
                } else if (getWidth() > 0) {
                    // Rounds to the nearest screen by half a width. With width 1000 and scrollX
                    // 1600, (1600 + 500) / 1000 = 2.
                    snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                break;
        }
        // Always consuming the event keeps the whole gesture here once it arrives.
        return true;
    }
}
