/*
 * Keeps a row of title TextViews inside a horizontal scroller in step with a ViewPager. A
 * page-change listener records the current page and swipe fraction, scrolls the strip to centre
 * the moving tab, and redraws. onDraw then paints the underline between the current tab and the
 * next one by that fraction. notifyDataSetChanged rebuilds the titles from the pager's adapter,
 * and updateTabStyles recolours the pager's current item. setViewPager must be called before any
 * titles appear.
 */
package com.oblarel.NewCloudApp.newApp.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

/**
 * Scrollable tab titles for a ViewPager (one per page title) with an underline that follows the
 * pager; tapping a title shows its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private int mTextColor = 0xFF666666;
    private int mSelectedColor;
    private int mTextSizePx;
    /**
     * Page index and swipe fraction from the last onPageScrolled; onDraw reads both to place the
     * underline.
     */
    private int mPosition;
    private float mOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mPosition = position;
            mOffset = positionOffset;
            View tab = mTabs.getChildAt(position);
            if (tab != null) {
                // Example: a tab with left 300 and width 100, an offset of 0.5 and a strip 400
                // wide give x = 350. The scroll is then 350 - (400 - 100) / 2 = 200.
                int x = tab.getLeft() + (int) (positionOffset * tab.getWidth());
                // Math.max keeps the scroll from going negative for tabs near the start.
                scrollTo(Math.max(0, x - (getWidth() - tab.getWidth()) / 2), 0);
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles();
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the tab row to the strip's width when the titles are
        // narrower.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; clearing that flag lets the underline be drawn.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // A 2 dp underline and 14 sp text, converted to pixels with the screen density and font
        // scale.
        mIndicatorHeight = (int) (2 * density);
        mTextSizePx = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        mSelectedColor = ContextCompat.getColor(context, R.color.app_theme_color);
        mIndicatorPaint.setColor(mSelectedColor);
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from any previous pager, so that pager no longer moves this strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Records the current page, so the underline starts under it before any scroll event.
        mPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        // Clearing first means repeat calls never duplicate tabs. With no pager or adapter the
        // strip stays empty.
        mTabs.removeAllViews();
        PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab, so tab indices still match page indices.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only switches the pager; the pager's scroll callbacks then move the
                    // underline and colours.
                    mPager.setCurrentItem(index);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabStyles();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(int textSizePx) {
        mTextSizePx = textSizePx;
        updateTabStyles();
    }

    private void updateTabStyles() {
        // Is -1 when there is no pager, so no tab gets the selected colour.
        int selected = mPager == null ? -1 : mPager.getCurrentItem();
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            // Sizes are applied as pixels, so values given to setTextSize are not scaled again.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            tab.setTextColor(i == selected ? mSelectedColor : mTextColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabs.getChildAt(mPosition + 1);
        // Moves both edges toward the next tab. Example: with tab 0 spanning 0 to 100, tab 1
        // spanning 100 to 180 and an offset of 0.25, left = 25 and right = 120.
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        // Draws a bar mIndicatorHeight pixels tall along the strip's bottom edge.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
