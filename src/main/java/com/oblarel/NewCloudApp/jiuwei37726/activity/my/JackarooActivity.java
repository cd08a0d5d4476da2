/*
 * Shows two pages in a ViewPager, the application form and the user's applications, and keeps a
 * two-button RadioGroup in step with them. Swiping checks the matching button, and checking a
 * button scrolls to its page. The ViewPager and the "look" button are exposed so a page can switch
 * tabs itself. The view fields are not assigned in this class, so onCreate relies on them being
 * set by the time setContentView returns.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.ApplyFagment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.LookFagment;

/**
 * 挂靠: the application form (ApplyFagment) and the user's applications (LookFagment). After a
 * submission ApplyFagment turns to page 1 and checks the "look" tab.
 */
public class JackarooActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private RadioGroup jackaroo_group;
    private RadioButton jackaroo_apply;
    private RadioButton jackaroo_look;
    private ViewPager jackaroo_viewpager;
    /**
     * The page order here is the index the listeners use: 0 is the form and 1 is the list.
     */
    private final Fragment[] mFragments = {new ApplyFagment(), new LookFagment()};

    public ViewPager getViewPager() {
        return jackaroo_viewpager;
    }

    public RadioButton getLook() {
        return jackaroo_look;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackaroo);
        // The title and back views are used straight after setContentView, so they must already be
        // bound at this point or this line throws.
        tvCommonTitle.setText("挂靠");
        tvCommonTitle.setVisibility(View.VISIBLE);
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jackaroo_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });
        // Checking a button fires the group listener below, which asks for the page that is
        // already current. The ViewPager does not select that page again, so the two listeners do
        // not loop.
        jackaroo_viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? jackaroo_apply : jackaroo_look).setChecked(true);
            }
        });
        jackaroo_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than jackaroo_look maps to page 0, including -1 when the group is
                // cleared.
                jackaroo_viewpager.setCurrentItem(checkedId == R.id.jackaroo_look ? 1 : 0, true);
            }
        });
    }
}
