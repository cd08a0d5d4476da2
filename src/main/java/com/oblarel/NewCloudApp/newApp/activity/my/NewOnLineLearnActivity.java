/*
 * Builds the tab pager before any data arrives. The adapter reads two parallel lists, fragments
 * and titles, which start empty and are filled by one fetch in onCreate. When the reply has status
 * 1 and a non-empty data array, each group gets a fragment and a title, and then the adapter is
 * notified so the tabs appear. Any other reply shows the no-course toast and leaves the pager
 * empty. The right title button opens MyVideoActivity.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.NewOnLineLearnFragment;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.myview.NoPreloadViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 我的学习: the user's courses from user/course, one tab per group (data[i].name), each shown by a
 * NewOnLineLearnFragment given the whole reply ("data") and its group index ("position").
 */
public class NewOnLineLearnActivity extends BaseActivity {
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.new_on_line_learn_tab)
    TabLayout newOnLineLearnTab;
    @BindView(R.id.new_on_line_learn_viewpager)
    NoPreloadViewPager newOnLineLearnViewpager;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    private Unbinder unbinder;
    /**
     * mFragments and mTitles are index-aligned: entry i of each belongs to tab i, so they must
     * always be added together.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_on_line_learn);
        unbinder = ButterKnife.bind(this);
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("我的学习");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("离线视频");
        // getItem returns the stored instance instead of creating one, so each tab keeps the
        // arguments set in getData.
        newOnLineLearnViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // The tabs are linked before the fetch and fill in when notifyDataSetChanged runs.
        newOnLineLearnTab.setupWithViewPager(newOnLineLearnViewpager);
        getData();
    }

    private void getData() {
        showProgressDialog();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.COURSE, new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(String result) {
                // The dialog is dismissed before parsing, so an early return or an exception
                // cannot leave it showing.
                dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray data = object.optJSONArray("data");
                    // optInt yields 0 and optJSONArray yields null for a missing key, so a
                    // malformed reply gets the same toast as an empty course list.
                    if (object.optInt("status") != 1 || data == null || data.length() == 0) {
                        showToast("您还没有课程");
                        return;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        Fragment fragment = new NewOnLineLearnFragment();
                        Bundle bundle = new Bundle();
                        // Every fragment gets the whole reply and picks its own group by position.
                        // With three groups, for example, the third tab receives the full text and
                        // position 2.
                        bundle.putString("data", result);
                        bundle.putInt("position", i);
                        fragment.setArguments(bundle);
                        mFragments.add(fragment);
                        // optString gives an empty title when a group has no name.
                        mTitles.add(data.getJSONObject(i).optString("name"));
                    }
                    newOnLineLearnViewpager.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void seterr(Throwable errMsg) {
                dismissProgressDialog();
                showToast("网络异常，请稍后再试");
            }
        });
    }

    @OnClick({R.id.ivCommonTitleBack, R.id.tvCommonRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.tvCommonRight:
                startActivity(new Intent(mContext, com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields that were bound in onCreate.
        unbinder.unbind();
    }
}
