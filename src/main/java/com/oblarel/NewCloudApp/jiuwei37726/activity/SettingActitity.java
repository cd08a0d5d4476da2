/*
 * Runs the settings screen: two switches whose states are saved through SPUtils, a cache size with
 * a button to clear it, the app version, two web pages and logout. onCreate restores the switch
 * states in intStatus before initControl attaches the listeners, so the restore does not write the
 * values back. The logout button works only while a user token is stored. Logout shows a progress
 * dialog, calls user/logout, and on a non-null reply clears the stored user fields, sets RESULT_OK
 * and closes the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.LoginOutDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.CleanAndCalculationCacheManager;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;

/**
 * 设置中心
 */

public class SettingActitity extends BaseActivity implements View.OnClickListener {
    @ID("sbComment")
    private SwitchButton sbComment;//选择开关
    @ID("sbPay")
    private SwitchButton sbPay;//选择开关
    @ID("rlClearCache")
    private RelativeLayout rlClearCache;//清除缓存
    @ID("tvLoginOut")
    private TextView tvLoginOut;//退出
    @ID("rltvAboutNet233")
    private RelativeLayout rltvAboutNet233;//关于我们
    @ID("rlHelpCenter")
    private RelativeLayout rlHelpCenter;//帮助中心
    @ID("rtvClearCache")
    private TextView rtvClearCache;//缓存
    @ID("rtvCurrentVersion")
    private TextView rtvCurrentVersion;//版本号
    /**
     * Text shown as the cache size. It is refreshed on start and after each clear, and keeps its
     * earlier value (null before the first success) when the calculation throws.
     */
    private String cacheSize;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actitity_setting);
        intStatus();
        initControl();
        // An empty stored token means no one is logged in, so logout is greyed out and disabled;
        // otherwise it gets the opaque color 0xffb31015 and is enabled.
        if (SPreferencesmyy.getData(mContext, "user_token", "").equals("")) {
            tvLoginOut.setBackgroundColor(R.color.colorDeepGray);
            tvLoginOut.setEnabled(false);
        } else {
            tvLoginOut.setBackgroundColor(0xffb31015);
            tvLoginOut.setEnabled(true);
        }
    }

    /**
     * Stored defaults are true for the comment switch and false for the pay switch. setChecked is
     * called only when the stored value is true, so a stored false leaves the switch as the layout
     * set it.
     */
    private void intStatus() {
        boolean isOpen = SPUtils.getCommentBoolean("isComment", true);
        if (isOpen) {
            sbComment.setChecked(isOpen);
        }

        boolean isPayOpen = SPUtils.getPayBoolean("isPayShow", false);
        if (isPayOpen) {
            sbPay.setChecked(isPayOpen);
        }
    }

    private void initControl() {
        // Each switch change is saved at once, with no confirm step.
        sbComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
                SPUtils.saveCommentBoolean("isComment", isOpen);
            }
        });

        sbPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.savePayBoolean("isPayShow", isChecked);
            }
        });
        setLeftClick();
        setTitle("设置");
        rlClearCache.setOnClickListener(this);//清除缓存
        tvLoginOut.setOnClickListener(this);// 退出
        rltvAboutNet233.setOnClickListener(this);//关于我们
        rlHelpCenter.setOnClickListener(this);//帮助中心
        /**
         * 缓存
         */
        try {
            // A failure to compute the size is printed and does not stop the screen from opening.
            cacheSize = CleanAndCalculationCacheManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rtvClearCache.setText(cacheSize);
        /**
         * 版本号
         *
         */
        rtvCurrentVersion.setText(BaseTools.getVersionName(this));

    }

    /**
     * 退出登录
     */
    private void getUserLoginOut(boolean isAdd) {
        // The request carries no parameters; its URL is HEADURL with "user/logout" added.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.HEADURL + "user/logout";
        LoginOutDataClass dc = new LoginOutDataClass();
        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackUserLoginOut, dc);
    }

    private CallBackInferface mCallBackUserLoginOut = new CallBackInferface() {

        @Override
        public void success(boolean isAdd, DataClass dcT) {
            LoginOutDataClass dc = (LoginOutDataClass) dcT;
            // Any non-null reply counts as a successful logout. The server's own status is not
            // checked here.
            if (dc != null) {
                showToast("退出成功");
                SPreferencesmyy.setData(mContext, "user_token", "");
                SPreferencesmyy.setData(mContext, "user_groupName", "");
                SPreferencesmyy.setData(mContext, "user_groupID", "");
                SPreferencesmyy.setData(mContext, "user_userID", "");
                SPreferencesmyy.setData(mContext, "user_userName", "");
                SPreferencesmyy.setData(mContext, "user_nickname", "");
                SPreferencesmyy.setData(mContext, "user_userFace", "");
                SPreferencesmyy.setData(mContext, "user_money", "");
                // user_status is reset to the int 2 rather than to an empty string like the other
                // fields.
                SPreferencesmyy.setData(mContext, "user_status", 2);
                SPreferencesmyy.setData(mContext, "user_email", "");
                SPreferencesmyy.setData(mContext, "user_addresss", "");
                SPreferencesmyy.setData(mContext, "user_idcard", "");
                // The mobile number and VIP flag live in SPUtils, not in SPreferencesmyy, so they
                // are cleared separately.
                SPUtils.put("mobile", "");
                SPUtils.put("user_vip", "");



                // The caller receives RESULT_OK with no data and can refresh its logged-in state.
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void error() {

        }

        @Override
        public void cancle() {

        }

        @Override
        public void onFinished() {
            // Closes the dialog opened when logout was tapped.
            dismissProgressDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlClearCache:
                // The size is recomputed after clearing so the label shows what is left, not the
                // old total.
                CleanAndCalculationCacheManager.clearAllCache(mContext);//清除缓存
                try {
                    cacheSize = CleanAndCalculationCacheManager.getTotalCacheSize(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                rtvClearCache.setText(cacheSize);
                break;
            case R.id.tvLoginOut:
                // The dialog is closed by mCallBackUserLoginOut.onFinished.
                showProgressDialog();
                getUserLoginOut(false);
                break;
            case R.id.rltvAboutNet233:
                // Both info rows open the same web view screen and differ only in the address and
                // title extras.
                Intent intentAboutNet233 = new Intent(mContext, ChainWebViewDetailActivity.class);
                intentAboutNet233.putExtra("chainLoadurl", "http://www.portal.example/3g/diy.asp?id=26");
                intentAboutNet233.putExtra("chainTitle", "关于我们");
                startActivity(intentAboutNet233);
                break;
            case R.id.rlHelpCenter:
                Intent intentHelpCenter = new Intent(mContext, ChainWebViewDetailActivity.class);
                intentHelpCenter.putExtra("chainLoadurl", "http://www.portal.example/3g/diy.asp?id=9");
                intentHelpCenter.putExtra("chainTitle", "帮助中心");
                startActivity(intentHelpCenter);
                break;
        }
    }
}
