/*
 * Runs the phone-number registration screen: it validates a mobile number and password, requests
 * an SMS code for the number, and hands both on to RegisterSMSCodeActivity. onCreate binds the
 * views with Butter Knife and installs text watchers. The mobile watcher shows or hides
 * imRegister. The password watcher rates the text through Check.checkPassword and fills a
 * three-bar strength meter. Every bound click goes to onViewClicked, which toggles password
 * masking, opens the service agreement, starts a guest login, or runs the validation chain before
 * postRegister. Server replies arrive through HttpRuselt callbacks and are parsed with Gson.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.LoginBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.RegisterCodeDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.BaseTools;
import com.oblarel.NewCloudApp.jiuwei37726.util.Check;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.newApp.activity.UrlDetailActivity;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitleBack)
    TextView tvCommonTitleBack;
    @BindView(R.id.rlCommonTitleBack)
    RelativeLayout rlCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.appbar_img)
    ImageView appbarImg;
    @BindView(R.id.appbar_layout)
    RelativeLayout appbarLayout;
    @BindView(R.id.etRegisterMobile)
    EditText etRegisterMobile;
    @BindView(R.id.imRegister)
    ImageView imRegister;
    @BindView(R.id.etRegisterPwd)
    EditText etRegisterPwd;
    @BindView(R.id.imRegisterIsintensity)
    TextView imRegisterIsintensity;
    @BindView(R.id.imRegisterIsUse)
    ImageView imRegisterIsUse;
    @BindView(R.id.imRegisterPwd)
    ImageView imRegisterPwd;
    @BindView(R.id.vRegisterFirst)
    TextView vRegisterFirst;
    @BindView(R.id.vRegisterSecond)
    TextView vRegisterSecond;
    @BindView(R.id.vRegisterThird)
    TextView vRegisterThird;
    @BindView(R.id.tvRegisterOk)
    TextView tvRegisterOk;
    @BindView(R.id.tvRegisterServiceAgreement)
    TextView tvRegisterServiceAgreement;
    @BindView(R.id.tvFastRegister)
    TextView tvFastRegister;



    /**
     * Parsed guest-login reply, filled in by touristsLogin.
     */
    private LoginBean loginBean ;
    private Bitmap bitmap;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private Drawable bitmapDrawable;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; initsClick then relies on the bound fields being non-null.
        ButterKnife.bind(this);

        initsClick();

    }

    private void initsClick() {
        etRegisterMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty already covers a zero length, so imRegister is shown for any
                // non-empty text, including spaces only.
                if (TextUtils.isEmpty(editable) || editable.toString().length() == 0) {
                    imRegister.setVisibility(View.GONE);
                } else {
                    imRegister.setVisibility(View.VISIBLE);
                }
            }
        });

        etRegisterPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The level is computed before the empty check and drives both the label text and
                // the bar colours below.
                String level = Check.checkPassword(editable.toString());

                if (!TextUtils.isEmpty(editable) && editable.toString().length() != 0) {
                    imRegisterIsUse.setVisibility(View.VISIBLE);
                    imRegisterIsintensity.setVisibility(View.VISIBLE);
                    imRegisterIsintensity.setText(level);
                    // Each level lights one more bar. Weak fills only the first bar in red, medium
                    // fills the first two, and strong fills all three, with the rest staying grey.
                    // A level matching none of the three cases changes the label but leaves the
                    // bars as they were.
                    switch (level) {
                        case "弱":
                            vRegisterFirst.setBackgroundColor(0xffe93131);
                            vRegisterSecond.setBackgroundColor(0xffefefef);
                            vRegisterThird.setBackgroundColor(0xffefefef);
                            break;
                        case "中":
                            vRegisterFirst.setBackgroundColor(0xffe93131);
                            vRegisterSecond.setBackgroundColor(0xffe93131);
                            vRegisterThird.setBackgroundColor(0xffefefef);
                            break;
                        case "强":
                            vRegisterFirst.setBackgroundColor(0xffe93131);
                            vRegisterSecond.setBackgroundColor(0xffe93131);
                            vRegisterThird.setBackgroundColor(0xffe93131);
                            break;
                    }
                } else {
                    // Empty text hides the label and the icon and resets all three bars to grey.
                    imRegisterIsintensity.setVisibility(View.GONE);
                    vRegisterFirst.setBackgroundColor(0xffefefef);
                    vRegisterSecond.setBackgroundColor(0xffefefef);
                    vRegisterThird.setBackgroundColor(0xffefefef);
                    imRegisterIsUse.setVisibility(View.GONE);
                }

            }
        });

    }



    /**
     * One handler serves five views; the binding class forwards their clicks here, and the views
     * are told apart by id.
     */
    @OnClick({R.id.ivCommonTitleBack, R.id.imRegisterPwd, R.id.tvRegisterOk, R.id.tvRegisterServiceAgreement,R.id.tvFastRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.imRegisterPwd:

                int[] id = {R.drawable.yanjing, R.drawable.yanjing};

                    // length flips between 0 and 1 on each click. From 0, the password is shown as
                    // plain text and length becomes 1. The next click masks it again and sets
                    // length back to 0.
                    if (length == 0) {
                        imRegister.setImageResource(id[length]);
                        etRegisterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    } else if (length == 1) {
                        imRegister.setImageResource(id[length]);
                        etRegisterPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    length = (length + 1) % 2;
                break;
            case R.id.tvRegisterOk:
                // Checks run in a fixed order and stop at the first failure with a toast: empty
                // mobile, empty password, mobile format, weak password, unticked agreement. Only
                // when all of them pass is the SMS code requested.
                if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {

                    showToast("请输入11位手机号码");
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
                // Strength is judged on the untrimmed password, while the trimmed text is what
                // gets passed on to postRegister.
                if (Check.checkPassword(etRegisterPwd.getText().toString()).equals("弱")) {
                    showToast("您的密码强度较弱");
                    return;
                }
                if (!checkbox.isChecked()){
                    showToast("请先同意服务协议");
                    return;
                }
                postRegister(CommonUrl.getRegisterCode,etRegisterMobile.getText().toString().trim(),etRegisterPwd.getText().toString().trim());

                break;
            case R.id.tvFastRegister:
                touristsLogin();
                break;
            case R.id.tvRegisterServiceAgreement:
                //服务条款
                Intent intent = new Intent(mContext, UrlDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Password-visibility state for the imRegisterPwd toggle, starting at 0. Only 0 and 1 ever
     * occur, so it always indexes the two-entry drawable array within range.
     */
    private int length =  0;

    /**
     * 请求注册验证码，成功后进入短信验证码页面
     **/

    public void postRegister(String url,String userName,String userPassword){
        // Only the mobile number goes into the request; userPassword is held for the next screen
        // rather than sent here.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("mobile",userName);

        MyOkHttp.getInstance().getData(this,url,map1, new HttpRuselt() {
            @Override
            public void setString(String result) {

                Gson gson = new Gson();

                RegisterCodeDataClass registerCodeDataClass = gson.fromJson(result, RegisterCodeDataClass.class);
                // Status 1 moves to the SMS code page, and status 7 sends an already-registered
                // number to LoginAndRegisterActivity. Any other status, and any network error
                // reaching seterr, leaves the screen unchanged with no message.
                switch (registerCodeDataClass.status){
                    case "1":
                        Intent intent = new Intent(RegisterActivity.this, RegisterSMSCodeActivity.class);
                        // The mobile extra is the field's raw text, while the request used its
                        // trimmed form.
                        intent.putExtra("mobile",etRegisterMobile.getText().toString());
                        intent.putExtra("userPassword",userPassword);
                        startActivity(intent);
                        // finish removes this screen, so going back from the SMS page skips it.
                        finish();
                        break;
                    // 7 表示手机号已经被注册
                    case "7":
                        showToast("手机号已经被注册，请登陆");
                        Intent intent1 = new Intent(mContext, LoginAndRegisterActivity.class);
                        startActivity(intent1);
                        finish();
                        break;
                }
            }

            @Override
            public void seterr(Throwable e) {

            }
        });

    }


    /**
     * Logs in with fixed guest credentials posted to CommonUrl.LOGIN instead of registering a new
     * account.
     */
    public void touristsLogin(){
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("userName","guest_user");
        map1.put("userPassword","YOUR_GUEST_PASSWORD");

        MyOkHttp.getInstance().getData(RegisterActivity.this,CommonUrl.LOGIN, map1,new HttpRuselt() {
            @Override
            public void setString(String result) {
                Gson gson =new Gson();
                loginBean = gson.fromJson(result, LoginBean.class);

                // Success requires a parsed body, a data object and a non-empty user name. A
                // missing data object or an empty name shows the server's msg, and a null parse
                // shows a generic failure toast.
                if (loginBean != null) {
                    if (loginBean.getData() != null) {
                        if (!TextUtils.isEmpty(loginBean.getData().getUserName())) {
                            // Session fields are written to SPreferencesmyy under user_* keys,
                            // with userID stored in string form.
                            SPreferencesmyy.setData(mContext, "user_token", loginBean.getData().getToken());
                            SPreferencesmyy.setData(mContext, "user_groupID", loginBean.getData().getGroupID());
                            SPreferencesmyy.setData(mContext, "user_userID", loginBean.getData().getUserID() + "");
                            SPreferencesmyy.setData(mContext, "user_userName", loginBean.getData().getUserName());
                            SPreferencesmyy.setData(mContext, "user_userFace", loginBean.getData().getUserFace());
                            SPreferencesmyy.setData(mContext, "user_money", loginBean.getData().getMoney());
                            SPreferencesmyy.setData(mContext, "user_status", loginBean.getStatus());
                            SPreferencesmyy.setData(mContext, "user_vip", loginBean.getData().getVip());
                            SPreferencesmyy.setData(mContext, "user_email", loginBean.getData().getEmail());
                            SPreferencesmyy.setData(mContext, "user_addresss", loginBean.getData().getAddress());
                            SPreferencesmyy.setData(mContext, "user_idcard", loginBean.getData().getIdcard());

                            // user_vip is also written to SPUtils, with 0 used when the server
                            // sends no vip value.
                            if (loginBean.getData().getVip() == null) {
                                SPUtils.put("user_vip", "0");
                            } else {
                                SPUtils.put("user_vip", loginBean.getData().getVip());
                            }


                            showToast("登录成功");
                            // RESULT_OK tells a caller that started this screen for a result that
                            // a login happened.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(loginBean.getMsg());
                        }
                    } else {
                        showToast(loginBean.getMsg());
                    }
                } else {
                    showToast("登录失败");
                }

            }

            @Override
            public void seterr(Throwable e) {

            }
        });
    }
}
