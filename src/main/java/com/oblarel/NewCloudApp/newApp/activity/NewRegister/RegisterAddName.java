/*
 * Collects a nickname as the final registration step. onCreate reads the mobile number and
 * password passed as Intent extras into fields. The OK click rejects a blank nickname, then posts
 * all three values to CommonUrl.REGISTER. A JSON status of 1 opens LoginAndRegisterActivity and
 * closes this screen; any other status shows the server's msg in a toast.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.newApp.activity.bean.NewRegisterBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterAddName extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate, so the click handler only works after that
     * call.
     */
    @BindView(R.id.etAddName)
    EditText etAddName;
    @BindView(R.id.bOK)
    Button bOK;
    /**
     * Set from the "mobile" extra; stays null if the starting Intent lacks it, and a null is then
     * put into the request map as is.
     */
    private String phone;
    private String userPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_add_name);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("mobile");
        userPassword = intent.getStringExtra("userPassword");
    }

    @OnClick(R.id.bOK)
    public void onViewClicked() {
        // Trimming applies only to this check: "   " is rejected, but " Tom " passes and is sent
        // with its spaces, because the value put into the map is untrimmed.
        if (TextUtils.isEmpty(etAddName.getText().toString().trim())){
            showToast("昵称不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("userPassword", userPassword);
        params.put("nickname", etAddName.getText().toString());
        MyOkHttp.getInstance().postData(this, CommonUrl.REGISTER, params, new HttpRuselt() {
            @Override
            public void setString(String jsondata) {
                Gson gson = new Gson();
                // The reply is parsed into NewRegisterBean, whose status is an int, so success is
                // the numeric 1.
                NewRegisterBean registerCodeDataClass = gson.fromJson(jsondata, NewRegisterBean.class);
                int code = registerCodeDataClass.getStatus();
                if (code == 1) {
                    showToast("注册成功");
                    Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    showToast(registerCodeDataClass.getMsg());
                }
            }

            @Override
            public void seterr(Throwable e) {
                // A failed request only writes a log line; no toast appears and the screen stays
                // open.
                Log.e("=======", "=====");
            }
        });
    }
}
