/*
 * Shows a pager of tabs whose titles and pages come from a server request. onCreate binds views,
 * sets the title and calls getData. getData sends a request with a fixed "channel" parameter. On
 * status 1, each returned entry adds a tab title and a DianZiShuFragment carrying that entry's id.
 * The adapter is then set on the ViewPager, and the tab strip is linked to the pager. An empty
 * result hides the tab strip, and any other status shows the server message as a toast.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.DianZiShuFragment;
import com.oblarel.NewCloudApp.jiuwei37726.model.FirstModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.myview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DianZiShuActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.dian_zi_shu_tab_layout)
    PagerSlidingTabStrip dianZiShuTabLayout;
    @BindView(R.id.dian_zi_shu_recycler)
    ViewPager dianZiShuRecycler;


    /**
     * Tab titles. Index i here must match the fragment at index i in fragments, because the
     * adapter reads titles and pages by the same position.
     */
    private ArrayList<String> mPSTSlist = new ArrayList<>();
    /**
     * Pages, filled in the same loop as mPSTSlist so the two lists always have equal length.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    /**
     * Created only inside the success callback, so it stays null until a status-1 response with
     * data arrives.
     */
    private myPagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_zi_shu);
        ButterKnife.bind(this);
        tvCommonTitle.setText("电子书");

        // Runs once per activity instance. The lists are only ever appended to, so each call adds
        // another full set of tabs.
        getData();
    }


    private void getData() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", "113");
        MyOkHttp.getInstance().getData(mContext, CommonUrl.COURSEFOLDER, map, new HttpRuselt() {
            @Override
            public void setString(String json) {
                Gson gson = new Gson();
                FirstModel folderfirstModel = gson.fromJson(json, FirstModel.class);
                // Only status 1 builds tabs. Any other value skips to the toast branch.
                if (folderfirstModel.getStatus() == 1) {

                    List<FirstModel.DataBean> data = folderfirstModel.getData();
                    // With no entries the strip is hidden and the pager never gets an adapter, so
                    // the screen shows no pages.
                    if (data == null || data.size() <= 0) {
                        dianZiShuTabLayout.setVisibility(View.GONE);
                        return;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        mPSTSlist.add(data.get(i).getAppClassName());
                        DianZiShuFragment dianZiShuFragment = new DianZiShuFragment();
                        Bundle bundle = new Bundle();
                        // The id is turned into a string by concatenating it with "", so the
                        // fragment receives it under key "id" as a String.
                        bundle.putString("id", data.get(i).getId() + "");
                        dianZiShuFragment.setArguments(bundle);
                        fragments.add(dianZiShuFragment);
                    }

                    // The adapter holds these same list objects rather than copies, so later
                    // changes to mPSTSlist or fragments are visible through it.
                    myPagerAdapter = new myPagerAdapter(getSupportFragmentManager(), mPSTSlist, fragments);

                    dianZiShuRecycler.setAdapter(myPagerAdapter);
                    // The strip is linked only after the pager has its adapter, so it sees the
                    // tabs already built.
                    dianZiShuTabLayout.setViewPager(dianZiShuRecycler);
                    dianZiShuTabLayout.setTextColor(getResources().getColor(R.color.default_text));
                    // The size scales with screen width against a 720 baseline. For example, a
                    // width of 1080 gives 1080 * 28 / 720 = 42. Multiplying before the integer
                    // division keeps the result from rounding to zero.
                    dianZiShuTabLayout.setTextSize(getScreenWidth() * 28 / 720);
                } else {
                    showToast(folderfirstModel.getMsg().toString());
                }
            }

            // Request failures are ignored: the screen keeps its title and shows no tabs.
            @Override
            public void seterr(Throwable e) {

            }
        });
    }

    /**
     * Both views route here, but only the back arrow has a case, so a click on the title does
     * nothing.
     */
    @OnClick({R.id.ivCommonTitleBack, R.id.tvCommonTitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
        }
    }

    /**
     * The page count comes from the title list, and each page is the prebuilt fragment at the same
     * index.
     */
    class myPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<Fragment> fragment;
        private ArrayList<String> mlist;

        public myPagerAdapter(FragmentManager fm, ArrayList<String> mlist, ArrayList<Fragment> fragments) {
            super(fm);
            this.mlist = mlist;
            this.fragment = fragments;
        }

        /**
         * Swaps in new lists and refreshes. Because getItemPosition returns POSITION_NONE, every
         * page is rebuilt.
         */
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
            // Sized by the titles, so getItem relies on fragments being at least this long.
            return mlist.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mlist.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE for every page makes the pager drop and recreate all pages
            // whenever notifyDataSetChanged runs.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }
}
