/*
 * Shows a tabbed screen made of a tab strip over a ViewPager. The first tab is always a fixed
 * F3_three page, and each further tab is a ZiXunOthersFragment for one category id from a category
 * list. On each view creation, init builds the pager from the category JSON cached in preferences,
 * or with only the fixed tab if nothing is cached. getAllClass then posts a request, and on a
 * successful reply it caches the JSON and rebuilds the tabs. Titles and fragments are two parallel
 * lists that the adapter shares by reference, so every added title must be paired with exactly one
 * fragment.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.bean.AllClassBean;
import com.oblarel.NewCloudApp.newApp.myview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class new_f2_zixun extends BaseFragement {

    @BindView(R.id.new_f2_zixun_tablayout)
    PagerSlidingTabStrip newF2ZixunTablayout;
    @BindView(R.id.new_f2_zixun_viewpager)
    ViewPager newF2ZixunViewpager;
    Unbinder unbinder;
    private View view;
    /**
     * Parallel to fragments: index i holds the title of the page at index i; getCount reads this
     * list and getItem reads the other.
     */
    private ArrayList<String> mPSTSlist = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private F3_three ziXunHomeFragment;
    private myPagerAdapter myPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused if it already exists, and the two lists are cleared and
        // rebuilt on every call, so a recreated view starts with a single fixed tab.
        if (view == null) {
            view = inflater.inflate(R.layout.new_f2_zixun, container, false);
        }

        mPSTSlist.clear();
        fragments.clear();
        mPSTSlist.add("头条");
        ziXunHomeFragment = new F3_three();
        fragments.add(ziXunHomeFragment);
        unbinder = ButterKnife.bind(this, view);
        init();
        getAllClass();
        return view;
    }

    public void init() {
        // The cached value is the raw response JSON, which getAllClass stores only after a reply
        // with status 1 and a non-empty data list.
        String getallclass = (String) SPreferencesmyy.getData(mContext, "getallclass", "");
        if (!TextUtils.isEmpty(getallclass)) {
            Gson gson = new Gson();
            AllClassBean allClassBean = gson.fromJson(getallclass, AllClassBean.class);
            if (allClassBean.getStatus() == 1) {
                List<AllClassBean.DataBean> data = allClassBean.getData();
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        mPSTSlist.add(data.get(i).getApptitle());
                        // The category id goes to the constructor and into the "id" argument as a
                        // string, e.g. id 5 becomes "5".
                        ZiXunOthersFragment fragment = new ZiXunOthersFragment(data.get(i).getId() + "");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(i).getId() + "");
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    // The adapter receives the same list objects this fragment keeps, so the
                    // clears and adds in getAllClass act on the adapter's data directly.
                    myPagerAdapter = new myPagerAdapter(getChildFragmentManager(), mPSTSlist, fragments);
                    newF2ZixunViewpager.setAdapter(myPagerAdapter);
                    newF2ZixunTablayout.setViewPager(newF2ZixunViewpager);
                    newF2ZixunTablayout.setTextColor(getResources().getColor(R.color.default_text));
                    // Scales a size of 28 by screen width relative to 720: a width of 1080 gives
                    // 1080 * 28 / 720 = 42.
                    newF2ZixunTablayout.setTextSize(getScreenWidth() * 28 / 720);

                }

            }
        } else {
            // Nothing is cached yet, so the pager starts with only the fixed first tab, and the
            // network reply may add the category tabs later.
            myPagerAdapter = new myPagerAdapter(getChildFragmentManager(), mPSTSlist, fragments);
            newF2ZixunViewpager.setAdapter(myPagerAdapter);
            newF2ZixunTablayout.setViewPager(newF2ZixunViewpager);
            newF2ZixunTablayout.setTextColor(getResources().getColor(R.color.default_text));
            newF2ZixunTablayout.setTextSize(getScreenWidth() * 28 / 720);
        }

    }

    private void getAllClass() {
        // Posts an empty parameter map; seterr does nothing, so on failure the tabs stay as init
        // built them.
        MyOkHttp.getInstance().postData(mContext, CommonUrl.GETALLCLASS, new HashMap<>(), new HttpRuselt() {
            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                AllClassBean allClassBean = gson.fromJson(json, AllClassBean.class);
                if (allClassBean.getStatus() == 1) {
                    List<AllClassBean.DataBean> data = allClassBean.getData();
                    if (data != null && data.size() > 0) {
                        // The cache is written before the view check, so a reply that arrives
                        // after the view is gone still feeds the next init.
                        SPreferencesmyy.setData(mContext, "getallclass", json);
                        // Unbinding nulls this field in onDestroyView, so null here means the view
                        // is gone and the tab strip must not be touched.
                        if (newF2ZixunTablayout == null) {
                            return;
                        }
                        // Refills the lists in the same order as onCreateView and init, which
                        // keeps titles and fragments aligned by index.
                        mPSTSlist.clear();
                        fragments.clear();
                        mPSTSlist.add("头条");
                        ziXunHomeFragment = new F3_three();
                        fragments.add(ziXunHomeFragment);
                        for (int i = 0; i < data.size(); i++) {
                            mPSTSlist.add(data.get(i).getApptitle());
                            ZiXunOthersFragment fragment = new ZiXunOthersFragment(data.get(i).getId() + "");
                            fragments.add(fragment);
                        }
                        // updata hands over the same list instances and notifies the pager; the
                        // tab strip is then told separately to redraw its titles.
                        myPagerAdapter.updata(mPSTSlist, fragments);
                        newF2ZixunTablayout.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the inflated view stays in view and is reused and bound again
        // by the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Holds references to the caller's lists, not copies: getCount and getPageTitle follow the
     * title list and getItem the fragment list, so both must be the same length.
     */
    class myPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> mlist;
        private ArrayList<Fragment> fragment;

        public myPagerAdapter(FragmentManager fm, ArrayList<String> mlist, ArrayList<Fragment> fragments) {
            super(fm);
            this.mlist = mlist;
            this.fragment = fragments;
        }

        public void updata(ArrayList<String> mlist, ArrayList<Fragment> fragments) {
            this.mlist = mlist;
            this.fragment = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragment.get(position);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mlist.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every existing page is gone, so after
            // notifyDataSetChanged each page is rebuilt from getItem instead of keeping old
            // fragments at their positions.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
