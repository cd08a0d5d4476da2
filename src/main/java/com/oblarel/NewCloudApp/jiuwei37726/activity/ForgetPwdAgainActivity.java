/*
 * Asks for a new password twice and checks the mobile number, the length and the match, in that
 * order. It then posts the mobile and password to user/forgetPassword. A status of 1 closes the
 * screen with RESULT_OK; any other status shows the server's message, and a network failure shows
 * a generic error so the user can try again. The loading dialog opens before the request and is
 * dismissed in both callbacks.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;

import java.util.HashMap;

/**
 * 设置新密码: from ForgetPwdActivity (extra userMobile, answers RESULT_OK) or from MySetingActivity
 * (the logged-in user's mobile).
 */
public class ForgetPwdAgainActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;
    private TextView tvForgetPwdAgainOk;
    private String userMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_again);
        userMobile = getIntent().getStringExtra("userMobile");
        if (TextUtils.isEmpty(userMobile)) {
            // Without a mobile extra, the mobile saved in preferences is used, with an empty
            // default that the submit check rejects.
            userMobile = SPUtils.getString("mobile", "");
        }
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("设置新密码");
        ivCommonTitleBack.setOnClickListener(this);
        tvForgetPwdAgainOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.tvForgetPwdAgainOk:
                String pwd = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(userMobile)) {
                    showToast("请先绑定手机号");
                } else if (pwd.length() < 6 || pwd.length() > 16) {
                    showToast("请输入6-16位密码");
                } else if (!pwd.equals(etNewPwdAgain.getText().toString().trim())) {
                    showToast("两次输入的密码不一致");
                } else {
                    savePassword(pwd);
                }
                break;
        }
    }

    private void savePassword(String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", userMobile);
        map.put("userPassword", pwd);
        showProgressDialog();
        MyOkHttp.getInstance().postData(mContext, CommonUrl.HEADURL + "user/forgetPassword", map, new HttpRuselt() {
            @Override
            public void setString(String result) {
                dismissProgressDialog();
                // Status 1 means success; any other status shows the message the server sent.
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getStatus() == 1) {
                    showToast("密码修改成功");
                    // No data goes with the result; the caller learns only that the change went
                    // through.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(info.getMsg());
                }
            }

            @Override
            public void seterr(Throwable errMsg) {
                dismissProgressDialog();
                showToast("网络异常，请稍后再试");
            }
        });
    }
}
