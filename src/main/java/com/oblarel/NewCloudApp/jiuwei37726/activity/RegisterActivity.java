/*
 * Runs the registration screen, which collects a mobile number, an SMS code and a password.
 * Tapping the code button checks the number, sends a code request and starts a 60-second countdown
 * that locks the button, and a successful reply stores the returned code in mobileCode. Tapping
 * confirm checks every field, compares the typed code with mobileCode and requires the agreement
 * box, then shows a progress dialog and sends the registration. When the reply carries data, that
 * data goes back to the caller through setResult and the screen closes.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.RegisterCodeDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.UserRegisterDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;

/**
 * 注册页面
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @ID("etRegisterMobile")
    private EditText etRegisterMobile;
    @ID("etMobileCode")
    private EditText etMobileCode;
    @ID("etRegisterPwd")
    private EditText etRegisterPwd;
    @ID("cbUserAgreement")
    private CheckBox cbUserAgreement;
    @ID("tvObtainCode")
    private TextView tvObtainCode;
    @ID("tvRegisterOk")
    private TextView tvRegisterOk;
    @ID("tvUserAgreement")
    private TextView tvUserAgreement;

    /**
     * Holds the code from the last successful code request and is empty until one succeeds, so
     * confirming before any code arrives always fails the code check.
     */
    private String mobileCode = "";
    /**
     * Measured when the code is requested and reapplied on every tick, so the button keeps its
     * size while its label changes to a countdown.
     */
    private int btRegisterWidth = 0;
    private int btRegisterHeight = 0;
    /**
     * Starts as true and only follows the checkbox after its first change; the confirm step
     * refuses while it is false.
     */
    private boolean mIsChecked = true;

    /**
     * Toggle for password visibility, kept at 0 or 1: 0 means the next tap reveals the password, 1
     * means it hides it again.
     */
    private int length=0;
    private ImageView mDelete;//清除
    private  ImageView mEyes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initControl();
    }

    private void initControl() {
        setLeftClick();
        setTitle("注册");
        tvRegisterOk.setOnClickListener(this);
        tvObtainCode.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        cbUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsChecked = isChecked;
            }
        });
        // These two views are looked up by id here rather than through the @ID fields above.
        mDelete = (ImageView) findViewById(R.id.iv_delete);
        mEyes = (ImageView) findViewById(R.id.ivLoginpwdQuest );//查看密码

        mDelete.setOnClickListener(this);
        mEyes.setOnClickListener(this);
    }

    /**
     * 注册
     *
     * @param isAdd
     */
    private void getUserRegister(boolean isAdd, String userName, String userPassword) {
        // Sends mobile and userPassword to the register URL. The empty UserRegisterDataClass tells
        // the request which result type to fill, and the reply arrives in mCallBackUserRegister.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.REGISTER;
        UserRegisterDataClass dc = new UserRegisterDataClass();
        reqObj.map.put("mobile", userName);
        reqObj.map.put("userPassword", userPassword);
        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackUserRegister, dc);
    }

    /**
     * A reply whose data is set is passed back to the caller as a Serializable extra under
     * "registerData" with RESULT_OK. Any other reply shows the server's msg instead.
     */
    private CallBackInferface mCallBackUserRegister = new CallBackInferface() {


        @Override
        public void success(boolean isAdd, DataClass dcT) {
            UserRegisterDataClass dc = (UserRegisterDataClass) dcT;
            if (dc != null && dc.data != null) {
                showToast("注册成功");
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("registerData", dc.data);
                intent.putExtras(mBundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast(dc.msg);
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
            // Closes the progress dialog opened before the registration request, whatever the
            // outcome.
            dismissProgressDialog();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //査看密码
            case R.id.ivLoginpwdQuest :
                // Trace: with length 0 the field switches to visible-password input and length
                // becomes 1; the next tap restores text|password input and length wraps back to 0
                // through the modulo.
                int[] id={R.drawable.yanjing,R.drawable.yanjing };
                if (length==0){
                    mEyes.setImageResource(id[length]);
                    etRegisterPwd .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else if (length==1){
                    mEyes.setImageResource(id[length]);
                    etRegisterPwd .setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                length=(length+1)%2;
                break;

            case R.id.iv_delete:
                etRegisterMobile.setText("");
                break;
            case R.id.tvObtainCode:
                if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {
                    showToast("请输入11位手机号码");
                    return;
                }
                if (!BaseTools.getInstance().isMobileNO(etRegisterMobile.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The size is captured before the countdown starts, because onTick reapplies these
                // values each second.
                btRegisterWidth = tvObtainCode.getWidth();
                btRegisterHeight = tvObtainCode.getHeight();
                getRegisterCode(false, etRegisterMobile.getText().toString());
                // The countdown starts as soon as the request is sent, without waiting for the
                // reply.
                timer.start();
                break;
            case R.id.tvRegisterOk:
                if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {
                    showToast("请输入11位手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etMobileCode.getText().toString().trim())) {
                    showToast("请输入6位验证码");
                    return;
                }
                if (TextUtils.isEmpty(etRegisterPwd.getText().toString().trim())) {
                    showToast("请设置6-16位密码");
                    return;
                }
                if (!BaseTools.getInstance().isMobileNO(etRegisterMobile.getText().toString().trim())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // An empty mobileCode fails here even when the user typed a code, because no code
                // has been received yet.
                if (TextUtils.isEmpty(mobileCode) ||
                        !etMobileCode.getText().toString().trim().equals(mobileCode)) {
                    showToast("验证码校验失败");
                    return;
                }
                if (!mIsChecked) {
                    showToast("请同意用户注册协议");
                    return;
                }
                // The dialog is closed in mCallBackUserRegister.onFinished.
                showProgressDialog();
                getUserRegister(false, etRegisterMobile.getText().toString().trim(), etRegisterPwd.getText().toString().trim());
                break;
            case R.id.tvUserAgreement:
                // Opens the agreement page in the web view screen, passing its address and title
                // as extras.
                Intent intent = new Intent(mContext, ChainWebViewDetailActivity.class);
                intent.putExtra("chainLoadurl", "http://www.portal.example/3g/diy.asp?id=27");
                intent.putExtra("chainTitle", " 会员注册协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. For example, with 59000 ms left the label reads
     * 59 followed by the seconds unit, and the button stays unclickable until onFinish restores it
     * and its label.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvObtainCode.setWidth(btRegisterWidth);
            tvObtainCode.setHeight(btRegisterHeight);
            tvObtainCode.setClickable(false);
            tvObtainCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvObtainCode.setClickable(true);
            tvObtainCode.setText("获取验证码");
        }
    };

    /**
     * 获取注册验证码
     *
     * @param isAdd
     * @param mobile
     */
    private void getRegisterCode(boolean isAdd, String mobile) {
        // Sends only the mobile number; the reply goes to mCallBackRegisterCode.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = CommonUrl.getRegisterCode;
        RegisterCodeDataClass dc = new RegisterCodeDataClass();
        reqObj.map.put("mobile", mobile);
        requestDataAndGetNoteMsg(isAdd, reqObj, mCallBackRegisterCode, dc);
    }

    /**
     * A non-empty data field in the reply is taken as the code and stored in mobileCode for the
     * confirm check; otherwise the server's msg is shown. onFinished has nothing to close because
     * no dialog is opened for this request.
     */
    private CallBackInferface mCallBackRegisterCode = new CallBackInferface() {

        @Override
        public void success(boolean isAdd, DataClass dcT) {
            RegisterCodeDataClass dc = (RegisterCodeDataClass) dcT;
            if (dc != null && !TextUtils.isEmpty(dc.data)) {
                showToast("验证码发送成功");
                mobileCode = dc.data;
            } else {
                showToast(dc.msg);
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
        }
    };
}
