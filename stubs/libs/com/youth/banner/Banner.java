// Stand-in for com.youth.banner 1.x Banner: a looping ViewPager of ImageViews filled by an ImageLoader, with a title/indicator line.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Pages are [last, 1..n, first]; listeners see the page number 1..n, as the 1.x library reported it. */
public class Banner extends FrameLayout {
    private static final int CIRCLE_INDICATOR = 1, NUM_INDICATOR = 2;
    private final ViewPager pager;
    private final TextView caption;
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    private List<String> titles;
    private int bannerStyle = CIRCLE_INDICATOR, delayTime = 2000, scrollState;
    private boolean autoPlay = true;
    private ViewPager.OnPageChangeListener pageListener;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && images.size() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                postDelayed(this, delayTime);
            }
        }
    };

    private final Runnable wrapAround = new Runnable() {
        @Override
        public void run() {
            int n = images.size(), current = pager.getCurrentItem();
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING || n == 0) return;
            if (current == 0) pager.setCurrentItem(n, false);
            else if (current == n + 1) pager.setCurrentItem(1, false);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x66000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        caption.setPadding(pad, pad / 2, pad, pad / 2);
        caption.setGravity(Gravity.CENTER);
        caption.setVisibility(GONE);
        addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageListener != null) pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0 || position == images.size() + 1) {
                    postDelayed(wrapAround, 650);
                    return;
                }
                showCaption(position);
                if (pageListener != null) pageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                if (state == ViewPager.SCROLL_STATE_IDLE) wrapAround.run();
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images = imageUrls == null ? new ArrayList<>() : imageUrls;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        // Takes the 1.x indicator-gravity values 5 and 7 (left and right) and treats any other
        // value as centre. It aligns the caption text, because this stub has no separate indicator
        // view.
        caption.setGravity(type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER);
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageListener = onPageChangeListener;
    }

    public Banner start() {
        pager.setAdapter(new ImagePagerAdapter());
        if (!images.isEmpty()) {
            pager.setCurrentItem(1, false);
            showCaption(1);
        }
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void showCaption(int page) {
        int n = images.size();
        StringBuilder text = new StringBuilder();
        // Titles show with any style once they are set, and styles other than 1 and 2 show no
        // indicator. The 1.x library shows titles only in its title styles.
        if (titles != null && page - 1 < titles.size()) text.append(titles.get(page - 1));
        if (n > 0 && (bannerStyle == CIRCLE_INDICATOR || bannerStyle == NUM_INDICATOR)) {
            if (text.length() > 0) text.append("  ");
            if (bannerStyle == NUM_INDICATOR) {
                text.append(page).append('/').append(n);
            } else {
                // The dots are text characters in the caption line, not the drawable indicator
                // views the library lays out.
                for (int i = 1; i <= n; i++) text.append(i == page ? '\u25CF' : '\u25CB');
            }
        }
        caption.setText(text);
        caption.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.isEmpty() ? 0 : images.size() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int n = images.size();
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) imageLoader.displayImage(getContext(), images.get((position - 1 + n) % n), imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
