/*
 * Lets the user edit one profile field at a time, with the field chosen by the integer "state"
 * passed in the launching Intent. onResume reads that state, labels the screen and calls getData,
 * which loads all eight profile values into fields and puts the current value of the chosen field
 * into the input's hint. Tapping the right-hand title text checks the input and sends it. The
 * nickname goes to its own endpoint through checkNickName; every other field goes through save,
 * which posts the edited value together with the seven values loaded earlier. On a success status,
 * both paths write the new values into local preferences and close the screen.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyInfoBean;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.ToastUtil;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ModificationActivity extends BaseActivity {

    private ImageView mLeftImg;
    private TextView mTitle;
    private ImageView mRight;
    private TextView mRightText;
    private EditText mPassWord;
    private EditText mPassTwo;
    private TextView mSubmit;
    /**
     * Field label from the Intent extra "title", used in the screen title and the input label.
     */
    private String title;
    private TextView mText;


    /**
     * Profile values filled by getData. save resends them unchanged next to the one edited value,
     * so before getData succeeds they are still null and are sent that way.
     */
    private String realName = null;
    private String email = null;
    private String sex = null;
    private String idCard = null;
    private String edu = null;
    private String mobile = null;
    private String address = null;
    private String nickname = null;
    /**
     * Which field is being edited, as shown by the switches in getData and the click handler: 1
     * mobile, 2 real name, 3 sex, 4 address, 5 email, 6 nickname, 7 education, 8 ID card. It stays
     * 0 until onResume reads the Intent, and 0 matches no case.
     */
    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification);
        mLeftImg = (ImageView) findViewById(R.id.ivCommonTitleBack);
        mTitle = (TextView) findViewById(R.id.tvCommonTitle);
        mRight = (ImageView) findViewById(R.id.ivCommonRight);
        mRightText = (TextView) findViewById(R.id.tvCommonRight);
        mTitle.setVisibility(View.VISIBLE);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("保存");
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One EditText serves as the input for whichever field state selects, and its hint holds
        // that field's current value.
        mPassWord = (EditText) findViewById(R.id.etRegisterMobile);
        mText = (TextView) findViewById(R.id.text);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Read at click time, so the value checked and sent is whatever is in the box
                    // when "save" is tapped.
                    String content = mPassWord.getText().toString();
                // Every field except email (state 5) must consist only of ASCII letters, digits or
                // CJK ideographs. An address is an email, would fail at its "@" and ".", so it
                // skips this check. Empty input also fails here, because the pattern needs at
                // least one character.
                if(state != 5) {
                    if(!isChinese(content)){
                        ToastUtil.showToast("您输入的内容不合法，请重新输入");
                        return;
                    }
                }
                switch (state) {
                    case 8: {//身份证号
                        // The hint holds the value getData loaded, so matching it means nothing
                        // changed and no request is made. When the hint is empty (data not loaded
                        // yet, or state 3, which never sets one), this check is skipped.
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            // Only the ID card gets a format check beyond the character check. On
                            // success, content takes the IdCard position in save.
                            if (isLegalId(content)){
                                save(realName, email, sex, content, edu,
                                        mobile, address, nickname);
                            } else {
                                showToast("请输入正确的身份证号");
                            }
                        }
                        break;
                    }
                    case 7: {//学历
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            save(realName, email, sex, idCard, content,
                                    mobile, address, nickname);
                        }
                        break;
                    }
                    case 6: {
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            // The nickname bypasses save and goes to a separate endpoint.
                            checkNickName(content);
                        }
                        break;
                    }
                    case 5: {//邮箱
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            save(realName, content, sex, idCard, edu,
                                    mobile, address, nickname);
                        }
                        break;
                    }
                    case 4: { //地址
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            save(realName, email, sex, idCard, edu,
                                    mobile, content, nickname);
                        }
                        break;
                    }
                    case 3:{ //性别
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            save(realName, email, content, idCard, edu,
                                    mobile, address, nickname);

                        }
                        break;
                    }
                    case 2: { //姓名
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {
                            save(content, email, sex, idCard, edu,
                                    mobile, address, nickname);
                        }
                        break;
                    }
                    case 1: { //手机号
                        if (!TextUtils.isEmpty(mPassWord.getHint()) && mPassWord.getHint().toString().equals(content)) {
                            ToastUtil.showToast("修改的内容不可与原内容相同");
                        } else {


                            save(realName, email, sex, idCard, edu,
                                    content, address, nickname);

                        }
                        break;
                    }
                }
            }
        });

    }

    /**
     * Sends only the new nickname to CHANGENICKNAME through MyOkHttp. On status 1 it stores the
     * loaded mobile and the new nickname locally, shows a success toast and closes. Any other
     * status, and any failure reported to seterr, leaves the screen open with no message.
     */
    private void checkNickName(final String content) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("nickname",content);
        MyOkHttp.getInstance().getData(mContext, CommonUrl.CHANGENICKNAME, map, new HttpRuselt() {
            @Override
            public void setString(String data) {
                Gson gson = new Gson();
                Info info = gson.fromJson(data, Info.class);
                if(info.getStatus() == 1){
                    if (!TextUtils.isEmpty(mobile)) {
                        // A null or empty mobile is stored as "", so the preference never holds
                        // null.
                        SPUtils.put("mobile", mobile);
                    }else{
                        SPUtils.put("mobile", "");
                    }
                    if (!TextUtils.isEmpty(content)) {
                        SPreferencesmyy.setData(mContext, "user_nickname", content);
                    }else{
                        SPreferencesmyy.setData(mContext, "user_nickname", "");
                    }
                    showToast("保存成功");
                    finish();
                }
            }

            @Override
            public void seterr(Throwable ex) {

            }
        });
    }

    /**
     * Checks format only, with no checksum. The input is upper-cased first so a lowercase check
     * letter passes. Example: "11010519491231002x" becomes "...002X", which matches 17 digits plus
     * X, so it returns true. A 15-digit string also passes, while 16 digits or a letter anywhere
     * but last fails.
     */
    public boolean isLegalId(String id) {
        String tmpStr = id.toUpperCase();
        if (tmpStr.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the whole string is one or more of a-z, A-Z, 0-9 or U+4E00 to U+9FA5.
     * Example: "张三abc1" passes, while "a b" fails on the space.
     */
    public static boolean isChinese(String account) {
            String regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
            Pattern.compile(regex);
            return Pattern.matches(regex, account);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the Intent is read again and the profile is fetched again each
        // time the screen returns to the front.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        state = intent.getIntExtra("state", 0);
        mTitle.setText("修改" + title);
        // Sex (state 3) keeps the plain label, while other fields get the "新" ("new") prefix.
        if(state !=3)
            mText.setText("新" + title);
        else
            mText.setText(title);
        if(state==6) {
            // Limits the nickname input to 8 characters.
            mPassWord.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        }
        getData();
    }

    /**
     * GETs the profile from REALIDENTIFY, sending the stored token in a "token" header. On success
     * it overwrites all eight fields, caches the ID card under "user_idcard", and shows the
     * selected field's current value as the hint that the click handler compares against.
     */
    private void getData() {
        RequestParams params = new RequestParams(CommonUrl.REALIDENTIFY);
        params.addHeader("token",(String) SPreferencesmyy.getData(this, "user_token", ""));

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();

                MyInfoBean myInfoBean = gson.fromJson(result, MyInfoBean.class);
                realName = myInfoBean.getData().getRealName();
                email = myInfoBean.getData().getEmail();
                sex = myInfoBean.getData().getSex();
                idCard = myInfoBean.getData().getIdcard();
                edu = myInfoBean.getData().getKs_edu();
                mobile = myInfoBean.getData().getMobile();
                address = myInfoBean.getData().getAddress();
                nickname = myInfoBean.getData().getNickname();
                SPreferencesmyy.setData(mContext,"user_idcard",myInfoBean.getData().getIdcard());
                switch (state) {
                    case 1: {
                        mPassWord.setHint(mobile);
                        break;
                    }
                    case 2: {
                        mPassWord.setHint(realName);
                        break;
                    }
                    // Sex has no hint, so the same-value check in the click handler never blocks
                    // it.
                    case 3: {
                        break;
                    }
                    case 4: {
                        mPassWord.setHint(address);
                        break;
                    }
                    case 5: {
                        mPassWord.setHint(email);
                        break;
                    }
                    case 6: {
                        mPassWord.setHint(nickname);
                        break;
                    }
                    case 7: {
                        mPassWord.setHint(edu);
                        break;
                    }
                    case 8: {
                        mPassWord.setHint(idCard);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the toast shows the raw exception text, and the profile fields keep
                // their previous values (null on first load).
                showToast(ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * POSTs all eight values to user/saveRealIdentify with the token header. The caller passes the
     * edited value in its own position and the loaded values everywhere else. On status 1 it
     * mirrors mobile, nickname, email and address into local storage, writing "" for empty or null
     * values. The address key is spelled "user_addresss" and must match wherever it is read. Other
     * statuses and errors show nothing and keep the screen open.
     */
    private void save(String RealName, String Email, String Sex, String IdCard, String KsEdu,
                      final String Mobile, String Address, final String nickname) {
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "user/saveRealIdentify");
        params.addHeader("token",(String) SPreferencesmyy.getData(this, "user_token", ""));

        params.addParameter("RealName", RealName);
        params.addParameter("Email", Email);
        params.addParameter("Sex", Sex);
        params.addParameter("IDCard", IdCard);
        params.addParameter("KS_edu", KsEdu);
        params.addParameter("Mobile", Mobile);
        params.addParameter("Address", Address);
        params.addParameter("nickname", nickname);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getStatus()==1){
                    if (!TextUtils.isEmpty(Mobile)) {
                        SPUtils.put("mobile", Mobile);
                    }else{
                        SPUtils.put("mobile", "");
                    }
                    if (!TextUtils.isEmpty(nickname)) {
                        SPreferencesmyy.setData(mContext, "user_nickname", nickname);
                    }else{
                        SPreferencesmyy.setData(mContext, "user_nickname", "");
                    }
                    if(!TextUtils.isEmpty(Email)){
                        SPreferencesmyy.setData(mContext, "user_email", Email);
                    }else{
                        SPreferencesmyy.setData(mContext, "user_email", "");
                    }
                    if(!TextUtils.isEmpty(Address)){
                        SPreferencesmyy.setData(mContext, "user_addresss", Address);
                    }else{
                        SPreferencesmyy.setData(mContext, "user_addresss", "");
                    }
                    // Qualified with the outer class because this runs inside the anonymous
                    // callback.
                    ModificationActivity.this.showToast("保存成功");
                    ModificationActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
