/*
 * Builds a carousel in code: a ViewPager fills a frame, with a translucent bar at the bottom
 * holding a single-line title and a row of dots. setImageResources copies the URL and title lists,
 * rebuilds the dots, installs a new adapter and restarts the timer. Every page change, by swipe or
 * by timer, goes through showPage, which updates the title and dots. A main-thread Handler runs
 * mCycle only between onAttachedToWindow and onDetachedFromWindow, as tracked by mAttached. The
 * adapter makes one ImageView per page and leaves image loading to the listener's displayImage.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.util.ArrayList;

/**
 * Banner carousel: one page per image URL with its title and page dots, advancing every few
 * seconds while attached. Loading and clicks go to the ImageCycleViewListener.
 */
public class ImageCycleView extends LinearLayout {
    private static final long CYCLE_MS = 3000;
    private final ViewPager mPager;
    private final TextView mTitle;
    private final LinearLayout mDots;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * These are replaced by copies in setImageResources, so later changes to the caller's lists do
     * not reach the adapter.
     */
    private ArrayList<String> mUrls = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private ImageCycleViewListener mListener;
    /**
     * True while attached to a window. restartCycle posts only then, so a detached view does not
     * keep the handler busy.
     */
    private boolean mAttached;

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(String info, int position, View imageView);
    }

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to advance to, yet the runnable still reposts
            // itself. With 3 pages, position 2 wraps to (2 + 1) % 3 = 0.
            if (mUrls.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
            }
            mHandler.postDelayed(this, CYCLE_MS);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        mPager = new ViewPager(context);
        // Gives the code-built pager a unique id, which the hierarchy's view-state saving keys on.
        mPager.setId(ViewCompat.generateViewId());
        frame.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // An alpha of 0x66 is about 40% opaque black, keeping the white title readable over the
        // picture.
        bar.setBackgroundColor(0x66000000);
        // 6 dp converted to pixels and truncated.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        // Width 0 with weight 1 lets the title take whatever space the dots leave.
        bar.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDots = new LinearLayout(context);
        bar.addView(mDots);
        frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * Replaces the pages. titles is read at the same positions as urls.
     */
    public void setImageResources(ArrayList<String> urls, ArrayList<String> titles, ImageCycleViewListener listener) {
        // urls must not be null. titles may be null, and then every title shows empty.
        mUrls = new ArrayList<>(urls);
        mTitles = titles == null ? new ArrayList<String>() : new ArrayList<>(titles);
        mListener = listener;
        mDots.removeAllViews();
        // Dots are made only when there are at least two pages, so a single banner shows no
        // indicator.
        for (int i = 0; i < mUrls.size() && mUrls.size() > 1; i++) {
            ImageView dot = new ImageView(getContext());
            // This padding is in raw pixels, not dp.
            dot.setPadding(5, 0, 5, 0);
            mDots.addView(dot);
        }
        // A new adapter drops the old pages; showPage(0) then sets the title and dots for the
        // first page.
        mPager.setAdapter(new CycleAdapter());
        showPage(0);
        // Restarting gives the first page a full interval before the first advance.
        restartCycle();
    }

    private void showPage(int position) {
        // A position beyond the titles shows an empty title instead of throwing. With one page
        // there are no dots, so the loop does nothing.
        mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(i == position ? R.drawable.circle_white : R.drawable.circle_transparent);
        }
    }

    private void restartCycle() {
        // Removing first keeps at most one mCycle pending, so repeated calls do not speed up the
        // carousel.
        mHandler.removeCallbacks(mCycle);
        if (mAttached) {
            mHandler.postDelayed(mCycle, CYCLE_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        restartCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the callbacks are removed, so a restartCycle during teardown does not
        // repost.
        mAttached = false;
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    /**
     * One page per URL. The pager creates views on demand and removes them through destroyItem
     * when pages leave its retained range.
     */
    private class CycleAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own ImageView, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is fixed when the page is built, while the URL is read from
                        // mUrls at click time.
                        mListener.onImageClick(mUrls.get(position), position, v);
                    }
                }
            });
            container.addView(imageView);
            if (mListener != null) {
                // Without a listener the pages stay blank. displayImage is called only after the
                // view is in the container.
                mListener.displayImage(mUrls.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
