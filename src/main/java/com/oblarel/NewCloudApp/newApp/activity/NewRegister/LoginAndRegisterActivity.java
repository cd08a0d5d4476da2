/*
 * Handles sign-in by typed account and password, by a fixed guest account, or through QQ, WeChat
 * or Sina authorization, and offers links to registration and password recovery. Each login path
 * parses the server reply into a LoginBean and, on success, copies the user's session and profile
 * fields into the SPreferencesmyy store (plus a few SPUtils keys), then finishes. onCreate wires
 * the views and then isLogined, which can clear the stored session and offer an immediate re-login
 * with the saved credentials. onActivityResult relays registration data to the caller and passes
 * every result on to UMShareAPI.
 */
package com.oblarel.NewCloudApp.newApp.activity.NewRegister;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ForgetPwdActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MySetingActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.LoginBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.UserRegisterDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.ToastUtil;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginAndRegisterActivity extends BaseActivity implements View.OnClickListener {

    @ID("etLoginName")
    private EditText etLoginName;
    @ID("etLoginPwd")
    private EditText etLoginPwd;
    @ID("tvForgetPwd")
    private TextView tvForgetPwd;
    @ID("tvRegister")
    private TextView tvRegister;
    @ID("tvLogin")
    private TextView tvLogin;
    private ImageView eyes;
    /**
     * Holds the most recent parsed login reply; each of the three login paths overwrites it.
     */
    private LoginBean loginBean;
    /**
     * Index for the password-visibility toggle. It is only ever 0 or 1: 0 means the next tap
     * reveals the password, 1 means it masks it again.
     */
    private int length = 0;
    private ImageView delete1, delete2;
    @ID("user_icon")
    private ImageView user_icon;
    /**
     * Filled only when registration returns RESULT_OK with data, and then handed straight back to
     * this screen's own caller.
     */
    public UserRegisterDataClass.UserRegisterDataInfo mDataRegister;
    private TextView mTitle;
    private ImageView mLeftImg;
    @ID("tvCommonRight")
    private TextView tvCommonRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginandregister);
        ImageView iv_sina = (ImageView) findViewById(R.id.iv_sina);
        ImageView iv_wx = (ImageView) findViewById(R.id.iv_wx);
        ImageView iv_qq = (ImageView) findViewById(R.id.iv_qq);

        iv_sina.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);

        // The title is blanked; the right-hand title button set up in initControl carries the
        // registration entry instead.
        mTitle.setText("");
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginAndRegisterActivity.this.finish();
            }
        });
        // initControl must run before isLogined, because the re-login dialog writes into the input
        // fields whose listeners are installed here.
        initControl();
        isLogined();

    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so an avatar saved by any login path shows up
        // without restarting it. When no avatar URL is stored the ImageView is left as the layout
        // set it. A failed load falls back to the app logo.
        super.onResume();
        // 更新图标
        String user_userFace = (String) SPreferencesmyy.getData(mContext, "user_userFace", "");
        if (!TextUtils.isEmpty(user_userFace)) {
            Glide.with(mContext) // 传入这个Activity对象
                    .load(user_userFace)
                    .placeholder(R.drawable.icon_logo900)
                    .error(R.drawable.icon_logo900)
                    .into(user_icon);
        }

    }

    /**
     * Acts only when the launching intent carries a state extra of exactly 8; any other value,
     * including the default 0 when the extra is absent, leaves the screen as a plain login form.
     */
    private void isLogined() {
        Intent intent = getIntent();
        if (intent != null) {
            int state = intent.getIntExtra("state", 0);
            if (state == 8) {

                // The stored session is wiped before the dialog appears, so the user counts as
                // logged out whichever button they press. user_status is reset to the number 2
                // rather than an empty string.
                SPreferencesmyy.setData(mContext, "user_token", "");
                SPreferencesmyy.setData(mContext, "user_groupName", "");
                SPreferencesmyy.setData(mContext, "user_groupID", "");
                SPreferencesmyy.setData(mContext, "user_userID", "");
                SPreferencesmyy.setData(mContext, "user_userName", "");
                SPreferencesmyy.setData(mContext, "user_nickname", "");
                SPreferencesmyy.setData(mContext, "user_userFace", "");
                SPreferencesmyy.setData(mContext, "user_money", "");
                SPreferencesmyy.setData(mContext, "user_status", 2);
                SPreferencesmyy.setData(mContext, "user_idcard", "");
                // The data extra is expected to be JSON matching BaseModel; its message becomes
                // the dialog text.
                String data = intent.getStringExtra("data");
                Gson gson = new Gson();
                BaseModel baseModel = gson.fromJson(data, BaseModel.class);

                new ConfirmDialog(mContext, new ConfirmDialogCallback() {

                    @Override
                    public void onSure() {
                        // Uses the account and password saved under zhanghao and mima by the last
                        // successful password login. If either is empty, nothing further happens
                        // and the user stays on the form.
                        String zhanghao = (String) SPreferencesmyy.getData(
                                mContext, "zhanghao", "");
                        String userPassword = (String) SPreferencesmyy.getData(
                                mContext, "mima", "");
                        if (!TextUtils.isEmpty(zhanghao)
                                && !TextUtils.isEmpty(userPassword)) {
                            etLoginName.setText(zhanghao);
                            etLoginPwd.setText(userPassword);
                            getUserLogin(zhanghao, userPassword);

                        }
                    }

                    @Override
                    public void onCancel() {
                        // Declining the re-login closes this screen, with its session already
                        // cleared above.
                        finish();

                    }

                }).showCancle(baseModel.getMsg(), "重新登陆", "退出");
            }

        }

    }

    /**
     * Registers this activity as the click handler for every tappable control, so onClick's switch
     * on view ID must cover each one added here.
     */
    private void initControl() {
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("快速注册");
        tvCommonRight.setOnClickListener(this);
        tvCommonRight.setTextSize(20);
        tvForgetPwd.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        eyes = (ImageView) findViewById(R.id.ivLoginpwdQuest);
        eyes.setOnClickListener(this);
        delete1 = (ImageView) findViewById(R.id.delete);
        delete2 = (ImageView) findViewById(R.id.delete2);
        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
        etLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button tracks whether the field has text. Tapping it calls
                // setText(""), which fires this watcher again and hides the button.
                if (etLoginName.getText().toString().length() > 0 ) {
                    delete1.setVisibility(View.VISIBLE);

                } else {
                    delete1.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });//为用户名输入框设置内容监听器
        etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etLoginPwd.getText().toString().length() > 0) {
                    delete2.setVisibility(View.VISIBLE);
                } else {
                    delete2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });//为密码输入框设置内容监听器
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // The account is checked before the password, so only one prompt appears at a
                // time. The password is trimmed before sending; the account is sent as typed.
                if (TextUtils.isEmpty(etLoginName.getText().toString())) {
                    showToast("请输入用户名/手机号码");
                } else {
                    if (TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                        showToast("请输入6-16位密码");
                    } else {
                        // The dialog opened here is dismissed in getUserLogin's onFinished, which
                        // runs after both success and error.
                        showProgressDialog();
                        getUserLogin(etLoginName.getText().toString(), etLoginPwd.getText()
                                .toString()
                                .trim());
                    }

                }
                break;
            case R.id.tvRegister:
                // Despite the tvRegister ID, this button performs the guest login rather than
                // opening registration.
                touristsLogin();
                break;
            case R.id.tvCommonRight://注册
                Intent intentRegister = new Intent(mContext, RegisterActivity.class);
                // Request code 1002 is the value onActivityResult checks to relay registration
                // data. This screen finishes right after launching the registration screen.
                startActivityForResult(intentRegister, 1002);
                finish();
                break;

            case R.id.ivLoginpwdQuest:
                // Both array entries hold the same drawable, so the icon looks the same in both
                // states; only the input type changes.
                int[] id = {R.drawable.yanjing, R.drawable.yanjing};
                if (length == 0) {
                    eyes.setImageResource(id[length]);
                    etLoginPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (length == 1) {
                    eyes.setImageResource(id[length]);
                    etLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Flips 0 to 1 and 1 to 0, so taps alternate between revealing and masking the
                // password.
                length = (length + 1) % 2;
                break;

            case R.id.tvForgetPwd:
                Intent intentForgetPwd = new Intent(mContext, ForgetPwdActivity.class);

                startActivity(intentForgetPwd);
                break;

            case R.id.delete:
                etLoginName.setText("");
                break;
            case R.id.delete2:
                etLoginPwd.setText("");
                break;
            case R.id.iv_qq:
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_wx:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.iv_sina:
                authorization(SHARE_MEDIA.SINA);
                break;

        }
    }

    /**
     * Removes any stored authorization for the platform first, so each tap asks the platform
     * again, and then requests the user's profile. The result arrives in the listener only because
     * onActivityResult forwards results to UMShareAPI.
     */
    private void authorization(SHARE_MEDIA plat) {
        UMShareAPI.get(this).deleteOauth(this, plat, null);
        UMShareAPI.get(this).getPlatformInfo(this, plat, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e("获取的信息", "key=" + action);
                Set<String> keys = data.keySet();
                for (String key : keys) {
                    // 只输出键名，不输出令牌等值
                    System.out.println("key=" + key);
                    Log.e("获取的信息", "key=" + key);
                }
                // Only uid, name and iconurl are sent to the server. gender is read but not used.
                String uid = data.get("uid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                System.out.println("uid------=" + uid);
                System.out.println("iconurl------=" + iconurl);

                HashMap<String, Object> map = new HashMap<>();
                map.put("openId", uid);
                map.put("nickname", name);
                map.put("UserFace", iconurl);
                // For SINA no type key is put in the map, so that request carries only openId,
                // nickname and UserFace.
                switch (platform) {
                    case WEIXIN://微信
                        map.put("type", "WX");
                        break;
                    case QQ://qq
                        map.put("type", "QQ");
                        break;
                    case SINA://微博
                        break;
                }

                showProgressDialog();
                MyOkHttp.getInstance().postData(mContext, CommonUrl.THIRDLOGIN, map, new HttpRuselt() {
                    @Override
                    public void setString(String response) {
                        // The dialog is dismissed before parsing so it closes whether or not the
                        // reply is usable; seterr dismisses it on network failure.
                        dismissProgressDialog();
                        Gson gson = new Gson();
                        loginBean = gson.fromJson(response, LoginBean.class);
                        if (loginBean != null) {
                            // Unlike the password path, success here only needs a non-null data
                            // object, not a non-empty user name. The user ID and money are stored
                            // as strings by appending an empty string.
                            if (loginBean.getData() != null) {
                                SPreferencesmyy.setData(mContext, "user_token", loginBean.getData().getToken());
                                SPreferencesmyy.setData(mContext, "user_groupID", loginBean.getData().getGroupID());
                                SPreferencesmyy.setData(mContext, "user_userID", loginBean.getData().getUserID() + "");
                                SPreferencesmyy.setData(mContext, "user_userName", loginBean.getData().getUserName());
                                SPreferencesmyy.setData(mContext, "user_nickname", loginBean.getData().getNickname());
                                SPreferencesmyy.setData(mContext, "user_userFace", loginBean.getData().getUserFace());
                                SPreferencesmyy.setData(mContext, "user_money", loginBean.getData().getMoney() + "");
                                SPreferencesmyy.setData(mContext, "user_status", loginBean.getStatus());
                                SPreferencesmyy.setData(mContext, "user_vip", loginBean.getData().getVip());
                                SPreferencesmyy.setData(mContext, "user_email", loginBean.getData().getEmail());
                                SPreferencesmyy.setData(mContext, "user_addresss", loginBean.getData().getAddress());
                                SPreferencesmyy.setData(mContext, "user_idcard", loginBean.getData().getIdcard());
                                // A missing VIP value is stored in SPUtils as "0", so readers of
                                // that key always get a string. Mobile is normalised the same way:
                                // a null or empty value becomes "".
                                if (loginBean.getData().getVip() == null) {
                                    SPUtils.put("user_vip", "0");

                                } else {
                                    SPUtils.put("user_vip", loginBean.getData().getVip());
                                }
                                if (TextUtils.isEmpty(loginBean.getData().getMobile())) {
                                    SPUtils.put("mobile", "");
                                } else {
                                    SPUtils.put("mobile", loginBean.getData().getMobile());
                                }
                                // After a third-party login the user is sent to the settings
                                // screen to complete their profile; no result is set for the
                                // caller.
                                showToast("请继续完善资料");
                                Intent intent = new Intent(mContext, MySetingActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                showToast(loginBean.getMsg());
                            }
                        } else {
                            showToast("登录失败");
                        }
                    }

                    @Override
                    public void seterr(Throwable err) {
                        dismissProgressDialog();
                    }
                });


            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtil.showToast("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtil.showToast("授权取消");
            }

        });
    }


    /**
     * Shared by the login button and the re-login dialog. Success requires a parsed reply, a
     * non-null data object and a non-empty user name; every other outcome shows the server's
     * message or a generic failure toast and keeps the screen open.
     */
    private void getUserLogin(String userName, final String userPassword) {

        RequestParams params = new RequestParams(CommonUrl.LOGIN);

        params.addParameter("userName", userName);
        params.addParameter("userPassword", userPassword);

        // Posted, so the password travels in the body and not in the address.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // A reply that Gson parses to null, such as an empty body, falls through to the
                // generic failure toast.
                loginBean = gson.fromJson(response, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.getData() != null) {
                        if (!TextUtils.isEmpty(loginBean.getData().getUserName())) {
                            SPreferencesmyy.setData(mContext, "user_token", loginBean.getData().getToken());
                            SPreferencesmyy.setData(mContext, "user_groupID", loginBean.getData().getGroupID());
                            SPreferencesmyy.setData(mContext, "user_userID", loginBean.getData().getUserID() + "");
                            SPreferencesmyy.setData(mContext, "user_userName", loginBean.getData().getUserName());
                            SPreferencesmyy.setData(mContext, "user_nickname", loginBean.getData().getNickname());
                            SPreferencesmyy.setData(mContext, "user_userFace", loginBean.getData().getUserFace());
                            SPreferencesmyy.setData(mContext, "user_money", loginBean.getData().getMoney());
                            SPreferencesmyy.setData(mContext, "user_status", loginBean.getStatus());
                            SPreferencesmyy.setData(mContext, "user_vip", loginBean.getData().getVip());
                            SPreferencesmyy.setData(mContext, "user_email", loginBean.getData().getEmail());
                            SPreferencesmyy.setData(mContext, "user_addresss", loginBean.getData().getAddress());
                            SPreferencesmyy.setData(mContext, "user_idcard", loginBean.getData().getIdcard());
                            if (loginBean.getData().getVip() == null) {
                                SPUtils.put("user_vip", "0");

                            } else {
                                SPUtils.put("user_vip", loginBean.getData().getVip());
                            }
                            if (TextUtils.isEmpty(loginBean.getData().getMobile())) {
                                SPUtils.put("mobile", "");
                            } else {
                                SPUtils.put("mobile", loginBean.getData().getMobile());
                            }
                            // The credentials are saved only after a confirmed login, so
                            // isLogined's re-login offer always uses a pair that last succeeded.
                            SPreferencesmyy.setData(mContext, "zhanghao", userName);
                            SPreferencesmyy.setData(mContext, "mima", userPassword);
                            showToast("登录成功");
                            // RESULT_OK with no extras tells the caller that a login completed
                            // before this screen closes.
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
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors and cancellation are only logged; onFinished still closes the
                // progress dialog.
                Log.e("失败", "onError: " + ex);

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                Log.e("失败", "onError: " + cex);

            }

            @Override
            public void onFinished() {
                dismissProgressDialog();

            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful registration (request 1002) with a data intent is relayed: its
        // registerData extra is repackaged into a new intent, returned as RESULT_OK, and this
        // screen closes too.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                if (data != null) {
                    mDataRegister = (UserRegisterDataClass.UserRegisterDataInfo) data.getSerializableExtra("registerData");

                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("registerData", mDataRegister);
                    intent.putExtras(mBundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        }
        // Every result, including those not handled above, is forwarded so an authorization
        // started by authorization() can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 游客登录
    public void touristsLogin() {
        // Guest login always sends the same fixed account through the same LOGIN address, via
        // MyOkHttp's getData. No progress dialog is shown on this path.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", "iso_17563");
        map.put("userPassword", "123123");
        MyOkHttp.getInstance().getData(this, CommonUrl.LOGIN, map, new HttpRuselt() {
            @Override
            public void setString(String response) {
                Gson gson = new Gson();
                loginBean = gson.fromJson(response, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.getData() != null) {

                        // On success this stores fewer fields than the password path: it skips
                        // nickname, mobile and the saved zhanghao/mima pair, so a later re-login
                        // offer cannot reuse the guest account. user_userID is stored without
                        // string conversion.
                        if (!TextUtils.isEmpty(loginBean.getData().getUserName())) {
                            SPreferencesmyy.setData(mContext, "user_token", loginBean.getData().getToken());
                            SPreferencesmyy.setData(mContext, "user_groupID", loginBean.getData().getGroupID());
                            SPreferencesmyy.setData(mContext, "user_userID", loginBean.getData().getUserID());
                            SPreferencesmyy.setData(mContext, "user_userName", loginBean.getData().getUserName());
                            SPreferencesmyy.setData(mContext, "user_userFace", loginBean.getData().getUserFace());
                            SPreferencesmyy.setData(mContext, "user_money", loginBean.getData().getMoney());
                            SPreferencesmyy.setData(mContext, "user_status", loginBean.getStatus());
                            SPreferencesmyy.setData(mContext, "user_vip", loginBean.getData().getVip());
                            SPreferencesmyy.setData(mContext, "user_email", loginBean.getData().getEmail());
                            SPreferencesmyy.setData(mContext, "user_addresss", loginBean.getData().getAddress());
                            SPreferencesmyy.setData(mContext, "user_idcard", loginBean.getData().getIdcard());
                            if (loginBean.getData().getVip() == null) {
                                SPUtils.put("user_vip", "0");
                            } else {
                                SPUtils.put("user_vip", loginBean.getData().getVip());
                            }
                            showToast("登录成功");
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
            public void seterr(Throwable err) {
                // Any transport failure shows the same generic toast as an unparseable reply.
                showToast("登录失败");
            }
        });
    }

}
