/*
 * Keeps a row of title TextViews in step with a ViewPager. The row registers its own page listener
 * on the pager. On selection it recolours the titles and re-centres the HorizontalScrollView
 * around the row. While the pager scrolls it stores the position and offset, so dispatchDraw can
 * slide the underline between titles. Call setTabItemTitles first, then setItemClickEvent to wire
 * taps, then setViewPager to bind and select the start page. Every pager event is then passed on
 * to the PageChangeListener, if one is set.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of channel titles bound to a ViewPager: the selected title takes the select colour with
 * an underline, and the enclosing scroller keeps it in view. Page events are passed on to the
 * PageChangeListener.
 */
public class ViewPagerIndicator extends LinearLayout {
    /**
     * Applied to titles only when setTabItemTitles creates them or highlight recolours them, so
     * changing it later leaves existing titles as they are until the next selection.
     */
    private int mColorNormal = 0xFF666666;
    private int mColorSelect = 0xFFFF0000;
    /**
     * Draws the underline; its colour follows setColorSelect and its stroke width is set to 3dp in
     * the constructor.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private HorizontalScrollView mScrollView;
    private PageChangeListener mListener;
    /**
     * Index of the page the pager last reported as leftmost visible; dispatchDraw draws the
     * underline from the title at this index.
     */
    private int mPosition;
    /**
     * Fraction of the way toward the next page; at 0 the underline sits exactly under the title at
     * mPosition.
     */
    private float mOffset;

    public interface PageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }

    private final ViewPager.OnPageChangeListener mPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Storing position and offset and redrawing on every scroll step lets the underline
            // follow the finger, not just jump on selection.
            mPosition = position;
            mOffset = positionOffset;
            invalidate();
            if (mListener != null) {
                mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            highlight(position);
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mListener != null) {
                mListener.onPageScrollStateChanged(state);
            }
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLinePaint.setColor(mColorSelect);
        // 3dp converted to pixels by screen density, e.g. 9 pixels at density 3.
        mLinePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColorNormal(int color) {
        mColorNormal = color;
    }

    public void setColorSelect(int color) {
        mColorSelect = color;
        mLinePaint.setColor(color);
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        mListener = listener;
    }

    public void setTabItemTitles(List<String> titles) {
        // Removing the old titles also discards click listeners set by setItemClickEvent, so that
        // method must be called again after this one.
        removeAllViews();
        // 12dp of side padding in pixels; the MATCH_PARENT height makes each title span the row,
        // so the underline at the bottom edge lines up under it.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (String title : titles) {
            TextView tv = new TextView(getContext());
            tv.setText(title);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setTextColor(mColorNormal);
            tv.setPadding(pad, 0, pad, 0);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Binds the pager (and the scroller that holds this row) and moves both to position.
     */
    public void setViewPager(ViewPager viewPager, HorizontalScrollView scrollView, int position) {
        // Detaching from the previously bound pager stops it from still driving this row.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
        }
        mViewPager = viewPager;
        mScrollView = scrollView;
        viewPager.addOnPageChangeListener(mPagerListener);
        // ViewPager reports no selection when position is already its current item, so the lines
        // below set the state and call highlight directly either way.
        viewPager.setCurrentItem(position);
        mPosition = position;
        // A zero offset starts the underline squarely under the selected title.
        mOffset = 0;
        highlight(position);
    }

    /**
     * A tap on a title shows its page.
     */
    public void setItemClickEvent() {
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index rather than the
            // loop's final value.
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        // Only the pager changes here; recolouring and scrolling follow through
                        // the pager's onPageSelected callback when the item actually changes.
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
        }
    }

    /**
     * Gives the title at position the select colour and all others the normal colour, then scrolls
     * it toward the centre and redraws.
     */
    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? mColorSelect : mColorNormal);
            }
        }
        // getChildAt returns null for an index outside the row, which skips the scroll below.
        final View tab = getChildAt(position);
        if (mScrollView != null && tab != null) {
            // Posting defers reading the widths until after queued work such as a pending layout,
            // before which the widths may still be zero.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: a tab at left 300 with width 100 in a 400-wide scroller
                    // gives 300 - (400 - 100) / 2 = 150.
                    mScrollView.smoothScrollTo(tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the line is painted over the titles.
        super.dispatchDraw(canvas);
        View tab = getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(mPosition + 1);
        // Interpolates toward the next title, e.g. left 0 and right 100, next left 100 and right
        // 220, at offset 0.5 give a line from 50 to 160.
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        // Raising the line by half the stroke width keeps the whole stroke inside the bottom edge.
        float y = getHeight() - mLinePaint.getStrokeWidth() / 2;
        canvas.drawLine(left, y, right, y, mLinePaint);
    }
}
