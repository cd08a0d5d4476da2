/*
 * Shows three favourite lists, one per tab, built from two index-aligned arrays: tab titles and
 * fragments. The TabLayout takes its tabs from the adapter's page titles, so a new category needs
 * an entry at the same index in both arrays.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment.NewsCollectFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.myFragment.SubCollectFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.VideoCollectFragment;

/**
 * 我的收藏: favourite articles, courses and videos, one tab each.
 */
public class MyCollectActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private TabLayout my_collect_tab;
    private ViewPager my_collect_viewpager;
    /**
     * Titles are looked up by the same position as mFragments, so both arrays must have the same
     * length and order.
     */
    private final String[] mTitles = {"文章", "课程", "视频"};
    private final Fragment[] mFragments = {new NewsCollectFragment(), new SubCollectFragment(), new VideoCollectFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        tvCommonTitle.setText("我的收藏");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A limit of 3 keeps every page alive: from any of the 3 pages at most 2 others lie on one
        // side. Switching tabs therefore does not destroy and rebuild the lists.
        my_collect_viewpager.setOffscreenPageLimit(mFragments.length);
        my_collect_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Called after setAdapter, so the tabs are created from getPageTitle and follow page
        // changes in both directions.
        my_collect_tab.setupWithViewPager(my_collect_viewpager);
    }
}
