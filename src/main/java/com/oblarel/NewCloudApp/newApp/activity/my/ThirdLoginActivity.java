/*
 * Shows whether the user has QQ and WeChat accounts linked, based on two intent extras. Tapping
 * either row starts a UMeng UMShareAPI authorization for that platform. On success it posts the
 * returned uid, nickname and avatar URL, plus a platform type, to the THIRDLOGIN endpoint. When
 * the post returns a response, the activity sets RESULT_OK and finishes, which signals its caller.
 * Authorization errors and cancellations only show a toast.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginActivity extends BaseActivity {


    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.third_login_qq_tv)
    TextView thirdLoginQqTv;
    @BindView(R.id.third_login_qq_layout)
    AutoLinearLayout thirdLoginQqLayout;
    @BindView(R.id.third_login_wx_tv)
    TextView thirdLoginWxTv;
    @BindView(R.id.third_login_wx_layout)
    AutoLinearLayout thirdLoginWxLayout;
    /**
     * `qq` is shown as text directly, while `weiXinOpenID` is only checked for emptiness, so its
     * value never appears on screen.
     */
    private String qq;
    private String weiXinOpenID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        qq = intent.getStringExtra("qq");
         weiXinOpenID = intent.getStringExtra("weiXinOpenID");

        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both show
        // the "not bound" label.
        if (TextUtils.isEmpty(qq)) {
            thirdLoginQqTv.setText("未绑定QQ账号");
        } else {
            thirdLoginQqTv.setText(qq);
        }
        if (TextUtils.isEmpty(weiXinOpenID)) {
            thirdLoginWxTv.setText("未绑定微信账号");
        } else {
            thirdLoginWxTv.setText("已绑定");
        }
        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonTitle.setText("第三方登陆");
    }

    /**
     * The back icon, QQ row and WeChat row all route here; the id decides which action runs.
     */
    @OnClick({R.id.ivCommonTitleBack, R.id.third_login_qq_layout, R.id.third_login_wx_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.third_login_qq_layout:
                Toast.makeText(this, "qq登录", Toast.LENGTH_SHORT).show();
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.third_login_wx_layout:
                Toast.makeText(this, "绑定微信", Toast.LENGTH_SHORT).show();
                authorization(SHARE_MEDIA.WEIXIN);
                break;
        }
    }
    /**
     * Clears any stored authorization for the platform before requesting profile info. The null
     * listener means the deletion's result is not waited for, so the two calls are issued back to
     * back.
     */
    private void authorization(SHARE_MEDIA share_media){
        UMShareAPI.get( this ).deleteOauth( this, share_media, null );
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


                // Any key the platform does not return comes back null and is put into the request
                // map as null.
                String uid = data.get("uid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");

                Toast.makeText(getApplicationContext(), "授权完成" + ":name=" + name + ",gender=" + gender + ",uid=" + uid, Toast.LENGTH_LONG).show();
                System.out.println("uid------=" + uid);
                System.out.println("iconurl------=" + iconurl);
                HashMap<String, Object> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("openId",uid);
                stringStringHashMap.put("nickname",name);
                stringStringHashMap.put("UserFace",iconurl);
                // Only QQ and WEIXIN set "type"; onViewClicked never passes any other platform,
                // but one would be posted without a type.
                switch (platform){
                    case WEIXIN:
                        stringStringHashMap.put("type","WX");
                        break;
                    case QQ:
                        stringStringHashMap.put("type","QQ");
                        break;
                }
                // The response text passed to setString is not read. Any call of setString counts
                // as success, sets RESULT_OK and closes the screen.
                MyOkHttp.getInstance().postData(mContext, CommonUrl.THIRDLOGIN,
                        stringStringHashMap,new HttpRuselt() {
                            @Override
                            public void setString(String string) {
                                setResult(RESULT_OK);
                                finish();

                            }

                            @Override
                            public void seterr(Throwable erro) {

                            }
                        });
            }


            // Authorization failure and cancellation each show a toast and leave the screen open,
            // so the user can tap again.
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
}
