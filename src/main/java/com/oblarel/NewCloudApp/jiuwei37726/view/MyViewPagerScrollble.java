package com.oblarel.NewCloudApp.jiuwei37726.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The news channel pager, driven by ViewPagerIndicator and by swipes.
 */
public class MyViewPagerScrollble extends ViewPager {

    /**
     * Adds nothing to ViewPager, so swipes and setCurrentItem both turn the page as usual.
     */
    public MyViewPagerScrollble(Context context) {
        super(context);
    }

    public MyViewPagerScrollble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
