/*
 * Pages through a question list passed in by the caller, one PracticeErrorFragment per question.
 * Each fragment gets the whole list, its own index and the look flag. It reuses the practice-mode
 * layout and hides the title bar parts and menu items it does not use. showPage updates the
 * counter, progress bar, question-type label and the next/submit label whenever the page changes.
 * On the last question the forward button asks every fragment for its outcome and shows a summary
 * dialog whose confirm button closes the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.RealQuestion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.PracticeErrorFragment;
import com.oblarel.NewCloudApp.jiuwei37726.model.PracticeModeModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialog;
import com.oblarel.NewCloudApp.jiuwei37726.util.AlertDialogCallBack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers a given list of questions: daily practice (type 7), hard points and the wrong-answer book
 * (type 8). Extras: "listModel" (List of PracticeModeModel.DataBean), "title", "type", "look"
 * (true shows the answers). One PracticeErrorFragment per question, as PracticeModeActivity does
 * with PracticeFragment2.
 */
public class PracticeModelErrorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Handed out through getViewPager.
     */
    private ViewPager mViewPager;
    /**
     * Holds one fragment per entry of mData, at the same index.
     */
    private List<Fragment> mList = new ArrayList<>();
    private List<PracticeModeModel.DataBean> mData = new ArrayList<>();
    private TextView mTitle, mPage1, mPage2, mContent, mTvMenu4;
    private ProgressBar mPb;
    private boolean look;
    private int type;

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_mode);
        // A missing extra leaves mData empty, and the empty check below then closes the screen.
        List<PracticeModeModel.DataBean> list = (List<PracticeModeModel.DataBean>) getIntent().getSerializableExtra("listModel");
        if (list != null) {
            mData.addAll(list);
        }
        look = getIntent().getBooleanExtra("look", false);
        // type is used only to choose the default title: 7 gives daily practice, any other value
        // gives wrong-answer practice.
        type = getIntent().getIntExtra("type", 8);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = type == 7 ? "每日一练" : "错题练习";
        }
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.tvCommonTitleLayout).setVisibility(View.GONE);
        findViewById(R.id.ivCommonRight).setVisibility(View.GONE);
        findViewById(R.id.rl_bottom_menu2).setVisibility(View.GONE);
        findViewById(R.id.rl_bottom_menu3).setVisibility(View.GONE);
        findViewById(R.id.rl_bottom_menu5).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ivCommonTitleBack)).setOnClickListener(this);
        findViewById(R.id.rl_bottom_menu1).setOnClickListener(this);
        findViewById(R.id.rl_bottom_menu4).setOnClickListener(this);
        mPage1 = (TextView) findViewById(R.id.practice_page_num1);
        mPage2 = (TextView) findViewById(R.id.practice_page_num2);
        mContent = (TextView) findViewById(R.id.practice_text);
        mTvMenu4 = (TextView) findViewById(R.id.tv_bottom_menu4);
        mPb = (ProgressBar) findViewById(R.id.practice_mode_pb);
        mViewPager = (ViewPager) findViewById(R.id.practice_viewpager);
        // The return is needed: without it, showPage(0) would call mData.get(0) on an empty list.
        if (mData.size() == 0) {
            showToast("没有题目");
            finish();
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            Fragment fragment = new PracticeErrorFragment();
            Bundle bundle = new Bundle();
            // Every fragment gets the same list, and "id" picks its own question from it.
            bundle.putSerializable("list", (Serializable) mData);
            bundle.putInt("id", i);
            bundle.putBoolean("look", look);
            fragment.setArguments(bundle);
            mList.add(fragment);
        }
        // Pages count from 1 for display: with 10 questions, page index 2 shows "3" and "/10",
        // with the progress bar at 3 of 10.
        mPb.setMax(mData.size());
        mPage2.setText("/" + mData.size());
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The page listener does not fire for the page shown first, so that page is labelled here.
        showPage(0);
    }

    private void showPage(int position) {
        mPage1.setText(String.valueOf(position + 1));
        mPb.setProgress(position + 1);
        // On the last page the forward button reads "submit" and opens the summary instead of
        // moving on.
        mTvMenu4.setText(position + 1 == mList.size() ? "提交" : "下一题");
        mTvMenu4.setVisibility(View.VISIBLE);
        String tmtype = mData.get(position).getTmtype();
        // Maps tmtype codes to labels: 1 subjective, 2 or 8 single choice, 3, 5 or 6 multiple
        // choice, 4 true/false, 7 fill in the blank. Any other code keeps the previous label.
        if ("1".equals(tmtype)) {
            mContent.setText("主观题");
        } else if ("2".equals(tmtype) || "8".equals(tmtype)) {
            mContent.setText("单项选择题");
        } else if ("3".equals(tmtype) || "5".equals(tmtype) || "6".equals(tmtype)) {
            mContent.setText("多项选择题");
        } else if ("4".equals(tmtype)) {
            mContent.setText("判断题");
        } else if ("7".equals(tmtype)) {
            mContent.setText("填空题");
        }
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.rl_bottom_menu1:
                // On the first question the back button does nothing.
                if (mViewPager.getCurrentItem() > 0) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                }
                break;
            case R.id.rl_bottom_menu4:
                // Moves forward while a next page exists; on the last page it shows the summary.
                if (mViewPager.getCurrentItem() + 1 < mList.size()) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                } else {
                    int[] counts = setDuiCuoGeShu();
                    new AlertDialog(mContext, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    }).showCenter("共" + mList.size() + "题，答对" + counts[0] + "题，答错" + counts[1] + "题", "完成");
                }
                break;
        }
    }

    /**
     * Right and wrong counts over all questions: {right, wrong}.
     */
    public int[] setDuiCuoGeShu() {
        int dui = 0;
        int cuo = 0;
        for (Fragment fragment : mList) {
            // The cast holds because onCreate puts only PracticeErrorFragment into mList.
            int answer = ((PracticeErrorFragment) fragment).isTrue();
            if (answer == 0) {
                dui++;
            } else if (answer == 1) {
                cuo++;
            }
        }
        return new int[]{dui, cuo};
    }

    /**
     * Serves the fragments built in onCreate by position instead of creating new ones.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
