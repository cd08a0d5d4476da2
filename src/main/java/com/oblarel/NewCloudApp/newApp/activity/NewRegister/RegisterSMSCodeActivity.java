/*
 * Second registration screen: it shows the mobile number from the Intent extras, formatted by
 * Check.settingphone, and runs a 60-second countdown on the code label. The OK button forwards the
 * mobile number and password to RegisterAddName and closes itself. getSMScode sends the mobile
 * number by GET to the register-code endpoint, always toasts the reply's msg, then routes on the
 * string status: "1" continues to RegisterAddName, "7" opens LoginAndRegisterActivity, and any
 * other value leaves the screen as it is.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.RegisterCodeDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.Check;

import java.util.HashMap;
import java.util.Map;

public class RegisterSMSCodeActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; the countdown writes the remaining seconds into it.
     */
    @BindView(R.id.tvObtainCode)// 获取验证码的 TextView
            TextView tvObtainCode;
    @BindView(R.id.tvRegisterOk)// 确定 的按钮
            Button tvRegisterOk;
    @BindView(R.id.tvRegisterPhone)// 账号为 手机号码
            TextView tvRegisterPhone;
    @BindView(R.id.etsmsCode)
    EditText etsmsCode;
    private String phone;
    private String userPassword;

    /**
     * Runs for 60000 ms and ticks every 1000 ms, and onTick gets the remaining milliseconds. For
     * example, 45000 becomes 45000 / 1000 = 45 and shows "45s". It is created with the activity
     * but touches tvObtainCode, so it must not start before binding.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvObtainCode.setClickable(false);
            tvObtainCode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvObtainCode.setClickable(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_smscode);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("mobile");
        userPassword = intent.getStringExtra("userPassword");
        // Started only after ButterKnife.bind, so the first onTick finds tvObtainCode set.
        timer.start();
        tvRegisterPhone.setText(Check.settingphone(phone));
    }

    /**
     * Passes the same "mobile" and "userPassword" extras that RegisterAddName reads in onCreate,
     * then finishes so Back does not return here.
     */
    @OnClick(R.id.tvRegisterOk)
    public void onViewClicked() {
        Intent intent = new Intent(this, RegisterAddName.class);
        intent.putExtra("mobile",phone);
        intent.putExtra("userPassword", userPassword);
        startActivity(intent);
        finish();
    }

    /**
     * Sends only the mobile number; the reply decides the next screen through the switch below.
     */
    public void getSMScode() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.getRegisterCode, params, new HttpRuselt() {
            @Override
            public void setString(String jsondata) {
                Gson gson = new Gson();
                RegisterCodeDataClass registerCodeDataClass = gson.fromJson(jsondata, RegisterCodeDataClass.class);
                // Here status is a String, so the cases compare the text labels "1" and "7". A
                // missing status leaves it null, and switching on a null String throws
                // NullPointerException.
                String code = registerCodeDataClass.status;
                // Shown before branching, so the server message appears for every status,
                // including the ones that navigate away.
                showToast(registerCodeDataClass.msg);
                switch (code) {
                    case "1":
                        Intent intent = new Intent(RegisterSMSCodeActivity.this, RegisterAddName.class);
                        intent.putExtra("mobile", phone);
                        intent.putExtra("userPassword", userPassword);
                        startActivity(intent);
                        finish();
                        break;
                    case "7":
                        Intent intent1 = new Intent(mContext, LoginAndRegisterActivity.class);
                        startActivity(intent1);
                        finish();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }
}
