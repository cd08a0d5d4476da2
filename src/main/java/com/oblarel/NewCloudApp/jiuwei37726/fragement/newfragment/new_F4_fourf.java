/*
 * Builds the personal-center screen: a retained fragment whose single inflated view shows the
 * signed-in user's name, balance, points, avatar and class group, and sends taps on its entries to
 * other screens. Profile text is read from values stored through SPreferencesmyy under keys such
 * as user_userName. The network calls getData, getjifen and getusercontent run on resume and on
 * pull-to-refresh, and they overwrite both those stored values and the visible labels. Label text
 * also acts as state: onClick compares the name label and the sign-in button text against fixed
 * strings to choose between login, avatar change and sign-in. Logout and an OK result from
 * settings both reset the labels to the signed-out look.
 */
package com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.oblarel.NewCloudApp.google.zxing.activity.CaptureActivity;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseFragement;
import com.oblarel.NewCloudApp.jiuwei37726.activity.DailyPractice.OfflineActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.SettingActitity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.BillActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.InvoiceActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyCollectActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyCommentActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyRedPackegActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MySetingActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.MyVideoActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.my.NewsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.adapter.F4TextPopAdapter;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.UserRegisterDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.listener.PhotoListener;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.F4TextModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.BitmapUtil;
import com.oblarel.NewCloudApp.jiuwei37726.util.PhotoBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.CircleImageView;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.JiFenBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.RegisterBean;
import com.oblarel.NewCloudApp.newApp.activity.my.JiFenDetailActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MakeSureOrderActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MyChengJiActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MyOrderActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.MyZhengShuActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.NewOnLineLearnActivity;
import com.oblarel.NewCloudApp.newApp.activity.my.UploadDataActivity;
import com.oblarel.NewCloudApp.newApp.myview.TopPopupWindow;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import rx.functions.Action1;

/**
 * Implements View.OnClickListener so initControl can register this one object on every tappable
 * control; onClick then dispatches on the view id.
 */
public class new_F4_fourf extends BaseFragement implements View.OnClickListener {
    /**
     * Cropped avatar file from the photo builder; deal sets it, and the upload callback reads it
     * again to show the new image.
     */
    private File mPhotoFile;
    /**
     * Root view, inflated once and reused across onCreateView calls; null means the next
     * onCreateView must inflate it and look up every control again.
     */
    private View mViewFour = null;
    private AutoLinearLayout llEXPRESSQUERY, llMYCOMMENTS, llONLINECOMMUNICATION, llPRACTICELINK, llONLINELEARNING, llREMITTANCEACCOUNT;
    private AutoLinearLayout llMYORDER, WODECHENGJI;
    private CircleImageView iv_headPic;//头像
    private TextView tvShowName;//名号
    private TextView tvLoginOut;//登入退出
    private TextView tvMoney;//余额
    private AutoRelativeLayout ivlayout;
    private AutoRelativeLayout rlMyCourse;
    private ImageView ivScan, ivCommonTitleSetting;
    private ImageView imageView;
    private AutoLinearLayout mCenter, myZhengShu;
    private ImageView ivNews;
    private TextView tvIntegral;
    private TextView date;//时间
    private AutoLinearLayout mLayout;
    private TextView text;
    /**
     * Indicator for the group row; visible only when more than one group is loaded, which is when
     * tapping the row opens a chooser.
     */
    private ImageView mSanJiao;
    private AutoLinearLayout mLearn;//我的课程
    private AutoLinearLayout mCollectLayout;//我的收藏
    /**
     * Group chooser popup; showLeftPopupWindow creates a new one each time it runs.
     */
    private TopPopupWindow leftPopWindow;
    private ImageView ivRight;
    /**
     * Adapter of the chooser shown last; getData calls notifyDataSetChanged on it after refilling
     * mList, and the adapter holds that same list instance.
     */
    private F4TextPopAdapter mPopAdapter;
    /**
     * Groups from the last user/auth reply, shared by reference with the chooser adapter. It is
     * cleared and refilled in place rather than replaced, so an adapter built earlier sees the new
     * contents.
     */
    private List<F4TextModel.DataBean.GroupBean> mList = new ArrayList<>();
    private TextView tvDilaogOk, tvOffline, tvCancle;
    /**
     * Offline notice view; it and mDialogView are built the first time no network is found and
     * then reused by onResume and onHiddenChanged.
     */
    private View mViewShowDialogNote;
    private DialogView mDialogView;
    private MaterialRefreshLayout mContentRefresh;
    /**
     * Picks, crops and stores the avatar image. initControl creates it with the current activity,
     * and it must exist before the photo listener installed by init is called.
     */
    private PhotoBuilder mHeaderPhotoBuilder;
    /**
     * Sign-in button. Its text, "签到" or "已签到", is the only record here of whether today's sign-in
     * is done; getjifen and qiandao set it.
     */
    private Button mButton;//签到

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, including the loaded lists, survives activity recreation. mViewFour is
        // released in onDestroyView when the activity is recreated, so it is inflated again.
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once per host activity and reused otherwise. Control lookup,
        // the profile prompt and the photo listener setup run only when the view is inflated.
        if (mViewFour == null) {
            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            mViewFour = inflater.inflate(R.layout.new_f4, container, false);
            // A clickable root consumes touches, so taps on empty areas do not reach views beneath
            // this page.
            mViewFour.setClickable(true);
            isTimeout();
            // Runs only for a signed-in user, meaning the stored user name is non-empty. If the
            // stored email or address, or the mobile kept in SPUtils, is empty, a dialog offers to
            // open the profile settings screen.
            if (!((String) SPreferencesmyy.getData(getContext(), "user_userName", "")).equals("")) {
                if (((String) SPreferencesmyy.getData(getContext(), "user_email", "")).equals("")
                        || ((String) SPreferencesmyy.getData(getContext(), "user_addresss", "")).equals("")
                        || SPUtils.getString("mobile").equals("")) {
                    // Cancel does nothing; confirm opens MySetingActivity.
                    new ConfirmDialog(getContext(), new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(getContext(), MySetingActivity.class);
                            startActivity(intent);
                        }
                    }).showCenter("您的个人资料还没有完善，赶紧去完善吧", "去完善");
                }
            }
            // initControl runs first so that mHeaderPhotoBuilder exists before the listener
            // installed by init can be called.
            initControl();
            init();
        }
        // On reuse, the view may still be attached to the container from an earlier show. A view
        // that already has a parent cannot be added to another one, so it is detached here.
        ViewGroup parent = (ViewGroup) mViewFour.getParent();
        if (parent != null) {
            parent.removeView(mViewFour);
        }

        // The refresh listener is set on every call, not only after inflation, so a pull always
        // runs the current set of requests.
        mContentRefresh = mViewFour.findViewById(R.id.assets_list_refresh);
        MaterialRefreshListener materialRefreshListener1 = new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull re-runs the timeout check and all three requests. getData calls
                // finishRefresh in both its callbacks, so the spinner stops whether the request
                // succeeds or fails.
                isTimeout();
                getData();
                getjifen();
                getusercontent();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
            }
        };
        mContentRefresh.setMaterialRefreshListener(materialRefreshListener1);
        // Load-more is switched off; this page only offers pull-down refresh.
        mContentRefresh.setLoadMore(false);
        mContentRefresh.enableAutoRefreshLoadMore();

        return mViewFour;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view, the photo builder and the note dialog belong to the old activity, so they are
        // rebuilt for the new one.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            mViewFour = null;
            mDialogView = null;
            mViewShowDialogNote = null;
        }
    }

    /**
     * Sets this fragment as the receiver of photo events on the shared PhotoListener singleton.
     * The singleton holds a single listener field, so the most recent call to init replaces any
     * earlier receiver.
     */
    private void init() {
        PhotoListener.getInstance().mOnPhotoListener = new PhotoListener.OnPhotoListener() {
            @Override
            public void album(Intent data) {
                // album: a picked image arrives as an Intent whose data Uri goes to the builder
                // for cropping; a null Intent is ignored.
                if (data != null) {
                    mHeaderPhotoBuilder.cropImageUriByTakePhoto(data.getData(), true);
                }
            }

            @Override
            public void deal() {
                try {
                   mPhotoFile = mHeaderPhotoBuilder.getFileByName();
                    if (mPhotoFile != null) {
                        updateUserAvatar(mPhotoFile);
                    } else {
                        showToast("获取图片路径失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取图片路径失败");
                }
            }
        };
    }

    /**
     * Uploads the avatar as a multipart POST to user/changUserFace through xUtils' x.http(), with
     * the stored user_token in the token header. The body carries mPhotoFile, which deal sets to
     * the same file before calling this method.
     */
    private void updateUserAvatar(File file) {
        try {
            new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        RequestParams requestParams=new RequestParams(CommonUrl.HEADURL + "user/changUserFace");
        requestParams.addHeader("token",(String)SPreferencesmyy.getData(getContext(),"user_token",""));
        requestParams.addParameter("file",mPhotoFile);
        requestParams.setMultipart(true);//重要:如果要上传文件，需要设置该字段
        //上传文件
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            // The reply body is not read. The view is updated from the local file decoded by
            // BitmapUtil, and setBackgroundResource(0) first removes the placeholder background.
            @Override
            public void onSuccess(String s) {
                    showToast("上传头像成功");
                iv_headPic.setBackgroundResource(0);
                iv_headPic.setImageBitmap(BitmapUtil.getBitmapFactoryOptions(mPhotoFile.getAbsolutePath(),1));
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("tag",throwable.toString());
                showToast("上传头像失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            // xUtils calls onFinished after success, error or cancellation, so the progress dialog
            // is dismissed on every outcome.
            @Override
            public void onFinished() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Each resume re-fetches groups, points and the user profile, then repaints the labels from
     * stored values. The three requests are asynchronous, so reFreshUserData paints what was
     * stored before they return, and each callback repaints its own labels later.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no network, the offline notice is shown. Its buttons open OfflineActivity or
        // MyVideoActivity, or close the notice.
        if (mContext != null) {
            if (!BaseActivity.isNetworkAvailable(mContext)) {
                if (mDialogView == null) {
                    // The note view is inflated only once. onDestroyView clears it and the dialog
                    // on a configuration change, so both are rebuilt with the new context.
                    if (mViewShowDialogNote == null) {
                        mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_note, null);
                        tvDilaogOk = mViewShowDialogNote.findViewById(R.id.tvDilaogOk);
                        tvOffline = mViewShowDialogNote.findViewById(R.id.tvDilaoglixian);
                        tvCancle = mViewShowDialogNote.findViewById(R.id.tvDilaogcancle);
                    }
                    // Listeners are attached only while the dialog is being built, so each dialog
                    // gets them once; later resumes only call show.
                    tvDilaogOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), OfflineActivity.class);
                            startActivity(intent);
                        }
                    });
                    tvOffline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), MyVideoActivity.class);
                            startActivity(intent);
                        }
                    });
                    tvCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mDialogView != null) {
                                mDialogView.dismiss();
                            }
                        }
                    });
                    mDialogView = new DialogView(mContext, mViewShowDialogNote);
                }
                mDialogView.show();
                // Sets the shared Application.firstInApp flag to false after the notice is shown.
                Application.firstInApp = false;
            }

        }
        // These run even when offline. On failure, getData only stops the refresh spinner,
        // getjifen shows a toast, and getusercontent does nothing.
        getData();
        getjifen();
        getusercontent();

        reFreshUserData();
    }

    /**
     * When the fragment becomes visible again, this repeats the offline check from onResume and
     * repaints the labels from stored values. Unlike onResume, it starts no requests, so the data
     * stays as the last fetch left it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mContext != null) {
                if (!BaseActivity.isNetworkAvailable(mContext)) {
                    // Shares mDialogView and its view with onResume, so whichever path runs first
                    // builds the dialog and the other reuses it.
                    if (mDialogView == null) {
                        if (mViewShowDialogNote == null) {
                            mViewShowDialogNote = LayoutInflater.from(mContext).inflate(R.layout.item_layout_dialog_note, null);
                            tvDilaogOk = mViewShowDialogNote.findViewById(R.id.tvDilaogOk);
                            tvOffline = mViewShowDialogNote.findViewById(R.id.tvDilaoglixian);
                            tvCancle = mViewShowDialogNote.findViewById(R.id.tvDilaogcancle);
                        }
                        tvDilaogOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), OfflineActivity.class);
                                startActivity(intent);
                            }
                        });
                        tvOffline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), MyVideoActivity.class);
                                startActivity(intent);
                            }
                        });
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDialogView != null) {
                                    mDialogView.dismiss();
                                }
                            }
                        });
                        mDialogView = new DialogView(mContext, mViewShowDialogNote);
                    }
                    mDialogView.show();
                    Application.firstInApp = false;
                }

            }
            reFreshUserData();
        }
    }


    /**
     * Repaints the header from stored values only, without a request. A non-empty user_userName
     * means signed in: balance, points and the nickname (or the "设置昵称" prompt) are shown.
     * Otherwise the name label reads "点击头像登录", and onClick later checks that text to treat an
     * avatar tap as a login request.
     */
    private void reFreshUserData() {
        String s = (String) SPreferencesmyy.getData(mContext, "user_userName", "");
        if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
            tvMoney.setText(SPreferencesmyy.getData(mContext, "user_money", "") + "元");
            tvShowName.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            // Points are read with default 0 because they are stored as an Integer under jifen;
            // the cast in onClick's tvIntegral case relies on the same type.
            tvIntegral.setText(SPreferencesmyy.getData(mContext, "jifen", 0) + "积分");
            tvIntegral.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty((String) SPreferencesmyy.getData(mContext, "user_nickname", ""))) {
                tvShowName.setText((String) SPreferencesmyy.getData(mContext, "user_nickname", ""));
            } else {
                tvShowName.setText("设置昵称");

            }
        } else {
            tvShowName.setText("点击头像登录");
            tvMoney.setVisibility(View.GONE);
            tvIntegral.setVisibility(View.GONE);
        }
        // The avatar loads only when a face URL is stored. If loading fails or returns a null
        // bitmap, a drawable resource is shown instead, and the background is cleared on both
        // paths.
        if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userFace", "").toString())) {
            ImageLoader.getInstance().displayImage(SPreferencesmyy.getData(mContext, "user_userFace", "").toString(), iv_headPic, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    iv_headPic.setBackgroundResource(0);
                    ImageLoader.getInstance().displayImage("drawable://2131230911", iv_headPic);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    iv_headPic.setBackgroundResource(0);
                    if (bitmap != null) {
                        iv_headPic.setImageBitmap(bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage("drawable://2131230911", iv_headPic);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }


    /**
     * Looks up each control in mViewFour and registers this fragment as its click handler, so
     * mViewFour must already be inflated. Both the imageView and ivRight fields are bound to
     * R.id.ivRight.
     */
    private void initControl() {
        // The builder takes the current activity. onDestroyView drops the view on a configuration
        // change, so this runs again and the builder is recreated for the new activity.
        mHeaderPhotoBuilder = new PhotoBuilder(getActivity());
        ivScan = (ImageView) mViewFour.findViewById(R.id.ivScan);
        ivScan.setOnClickListener(this);
        llEXPRESSQUERY = (AutoLinearLayout) mViewFour.findViewById(R.id.llEXPRESSQUERY);
        llMYCOMMENTS = (AutoLinearLayout) mViewFour.findViewById(R.id.llMYCOMMENTS);
        llONLINECOMMUNICATION = (AutoLinearLayout) mViewFour.findViewById(R.id.llONLINECOMMUNICATION);
        llPRACTICELINK = (AutoLinearLayout) mViewFour.findViewById(R.id.llPRACTICELINK);
        llONLINECOMMUNICATION.setOnClickListener(this);
        llPRACTICELINK.setOnClickListener(this);
        llMYCOMMENTS.setOnClickListener(this);
        llONLINELEARNING = (AutoLinearLayout) mViewFour.findViewById(R.id.llONLINELEARNING);
        llONLINELEARNING.setOnClickListener(this);
        llREMITTANCEACCOUNT = (AutoLinearLayout) mViewFour.findViewById(R.id.llREMITTANCEACCOUNT);
        llEXPRESSQUERY.setOnClickListener(this);
        llREMITTANCEACCOUNT.setOnClickListener(this);
        llMYORDER = (AutoLinearLayout) mViewFour.findViewById(R.id.llMYORDER);
        llMYORDER.setOnClickListener(this);
        iv_headPic = (CircleImageView) mViewFour.findViewById(R.id.iv_headPic);
        iv_headPic.setOnClickListener(this);
        tvShowName = (TextView) mViewFour.findViewById(R.id.tvShowName);
        tvShowName.setOnClickListener(this);
        tvLoginOut = (TextView) mViewFour.findViewById(R.id.tvLoginOut);
        tvLoginOut.setOnClickListener(this);
        tvMoney = (TextView) mViewFour.findViewById(R.id.tvMoney);
        mSanJiao = mViewFour.findViewById(R.id.head_pop_img1);
        // Hidden until getData, or a pick in the chooser, finds more than one group.
        mSanJiao.setVisibility(View.GONE);
        tvIntegral = (TextView) mViewFour.findViewById(R.id.tvIntegral);
        tvIntegral.setOnClickListener(this);
        ivlayout = (AutoRelativeLayout) mViewFour.findViewById(R.id.ivlayout);
        ivlayout.setOnClickListener(this);
        ivCommonTitleSetting = (ImageView) mViewFour.findViewById(R.id.ivCommonTitleSetting);
        ivCommonTitleSetting.setOnClickListener(this);
        imageView = (ImageView) mViewFour.findViewById(R.id.ivRight);
        imageView.setOnClickListener(this);
        ivNews = (ImageView) mViewFour.findViewById(R.id.ivNews);
        ivNews.setOnClickListener(this);
        mCenter = mViewFour.findViewById(R.id.kefu);
        mCenter.setOnClickListener(this);

        myZhengShu = mViewFour.findViewById(R.id.new_f4_zheng_shu);
        myZhengShu.setOnClickListener(this);

        text = mViewFour.findViewById(R.id.layout1_text);
        mLayout = mViewFour.findViewById(R.id.layout1);
        mLayout.setOnClickListener(this);
        date = mViewFour.findViewById(R.id.layout2_text);
        date.setOnClickListener(this);
        mLearn = mViewFour.findViewById(R.id.learn_now);
        mLearn.setOnClickListener(this);
        ivRight = mViewFour.findViewById(R.id.ivRight);
        ivRight.setOnClickListener(this);
        mButton = mViewFour.findViewById(R.id.layout_button);
        mButton.setOnClickListener(this);
        mCollectLayout = mViewFour.findViewById(R.id.collect);
        mCollectLayout.setOnClickListener(this);
        WODECHENGJI = mViewFour.findViewById(R.id.WODECHENGJI);
        WODECHENGJI.setOnClickListener(this);
    }

    private TextView tvgroupName;//班级


    /**
     * Dispatches on the tapped view id. Most entries first need a non-empty stored user_userName;
     * without it, a dialog appears whose confirm opens LoginAndRegisterActivity. The grades,
     * messages, settings, scan, consult, group, sign-in, logout, name and points entries skip that
     * check.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.WODECHENGJI:
                Intent chengJiIntent = new Intent(mContext, MyChengJiActivity.class);
                startActivity(chengJiIntent);
                break;
            case R.id.collect:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {

                    Intent collectIntent = new Intent(mContext, MyCollectActivity.class);
                    startActivity(collectIntent);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.ivCommonTitleSetting:
                Intent intentSetting = new Intent(mContext, SettingActitity.class);
                // Request code 1001: onActivityResult treats an OK result from settings as signed
                // out and resets the header.
                startActivityForResult(intentSetting, 1001);
                break;
            case R.id.ivNews:
                Intent newsIntent = new Intent(mContext, NewsActivity.class);
                startActivity(newsIntent);
                break;
            case R.id.ivScan:
                // mContext is cast to Activity, so this assumes the fragment's context is its host
                // activity.
                RxPermissions rxPermissions = new RxPermissions((Activity) mContext);

                // The permission result arrives asynchronously. If granted, the scanner opens; if
                // denied, a toast explains where to enable the camera in system settings.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean){
                            Intent intent = new Intent();
                            intent.setClass((Activity) mContext, CaptureActivity.class);
                            // The scanner result returns as request code 1005, which shows the
                            // scanned text in a toast.
                            startActivityForResult(intent, 1005);
                        }else{
                            showToast("您拒绝了相机权限，无法访问拍照和相册，请在设置-授权管理-应用权限管理-应用名字-相机开启此权限");
                        }
                    }
                });

                break;
            case R.id.iv_headPic:
                // The label text decides the branch. "点击头像登录" appears only in the signed-out
                // state, so such a tap opens login with request code 1000; any other text means
                // the tap starts an avatar change.
                if (tvShowName.getText().toString().equals("点击头像登录")) {
                    Intent intentoginRegister = new Intent(mContext, LoginAndRegisterActivity.class);
                    startActivityForResult(intentoginRegister, 1000);
                } else {
                    // Storage and camera permissions are checked separately. The storage request
                    // is only sent; the photo flow below does not depend on its answer.
                    int permission = ContextCompat.checkSelfPermission(getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission!= PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(getActivity(),new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    }
                    // If the camera is granted, or was denied before and a rationale can be shown,
                    // doLocalPhoto runs directly. If it was never asked, or was denied with no
                    // rationale offered, a permission request is sent instead.
                    int checkPermission=ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                    if (checkPermission!=PackageManager.PERMISSION_GRANTED){
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.CAMERA)){
                            mHeaderPhotoBuilder.doLocalPhoto();
                        }else {
                            ActivityCompat.requestPermissions(getActivity(),new String[]{
                                    Manifest.permission.CAMERA
                            },1);
                        }
                    }else{
                        mHeaderPhotoBuilder.doLocalPhoto();
                    }



                }
                break;
            case R.id.ivlayout:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intent = new Intent(mContext, MySetingActivity.class);
                    startActivity(intent);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.kefu:
                // 显示咨询弹窗
                showPopupWindow();
                break;
            case R.id.layout1:
                // 显示专业弹窗
                if (mList != null) {
                    if (mList.size() > 1) {
                        showLeftPopupWindow();
                    }
                }
                break;
            case R.id.layout_button:
                // The button text serves as today's signed-in flag; it reads "已签到" after qiandao
                // succeeds or after getjifen reports a non-zero signed value.
                if (mButton.getText().toString().equals("已签到")) {
                    showToast("您已经签到过了");
                } else {
                    // 签到
                    qiandao();
                }
                break;
            case R.id.learn_now:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent myCourse = new Intent(mContext, NewOnLineLearnActivity.class);
                    startActivity(myCourse);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }

                break;
            case R.id.llEXPRESSQUERY:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentEXPRESSQUERY = new Intent(mContext, MakeSureOrderActivity.class);
                    intentEXPRESSQUERY.putExtra("state", "1");
                    startActivity(intentEXPRESSQUERY);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llMYCOMMENTS:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentMYCOMMENTS = new Intent(mContext, MyCommentActivity.class);
                    startActivity(intentMYCOMMENTS);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llMYORDER:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentMYORDER = new Intent(mContext, MyOrderActivity.class);
                    startActivity(intentMYORDER);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llONLINECOMMUNICATION:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentONLINECOMMUNICATION = new Intent(mContext, InvoiceActivity.class);
                    startActivity(intentONLINECOMMUNICATION);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llONLINELEARNING:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentONLINELEARNING = new Intent(mContext, MyRedPackegActivity.class);
                    startActivity(intentONLINELEARNING);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llPRACTICELINK:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentPRACTICELINK = new Intent(mContext, UploadDataActivity.class);
                    startActivity(intentPRACTICELINK);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;
            case R.id.llREMITTANCEACCOUNT:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent intentREMITTANCEACCOUNT = new Intent(mContext, BillActivity.class);
                    startActivity(intentREMITTANCEACCOUNT);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;



            case R.id.new_f4_zheng_shu:
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_userName", "").toString())) {
                    Intent zhengshu = new Intent(mContext, MyZhengShuActivity.class);
                    startActivity(zhengshu);
                } else {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            mContext.startActivity(intent);
                        }
                    }).showCenter("你还没有登陆", "去登陆");
                }
                break;

            case R.id.tvLoginOut:
                // Logout runs without a confirmation dialog.
                getUserLoginOut(false);
                break;
            case R.id.tvShowName:
                // Only the nickname prompt opens settings. A real nickname or the login prompt
                // does nothing here; the avatar tap handles login.
                if (tvShowName.getText().toString().equals("设置昵称")) {
                    Intent intent = new Intent(mContext, MySetingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tvIntegral:
                Intent jiFenIntent = new Intent(mContext, JiFenDetailActivity.class);
                // Passes the points as a string built from the Integer stored under jifen; when no
                // value is stored, the default gives "0".
                jiFenIntent.putExtra("jifenshu", ((Integer) SPreferencesmyy.getData(mContext, "jifen", 0)).intValue() + "");
                startActivity(jiFenIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the sign-in request with no parameters to CommonUrl.SIGIN. Only status 1 marks the
     * button "已签到" with a success toast. Any other status leaves it unchanged with no message, and
     * a body that is not JSON is only logged.
     */
    private void qiandao() {
        Map<String, String> map1 = new HashMap<>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.SIGIN, map1, new HttpRuselt() {
            @Override
            public void setString(String jsonString) {
                Log.e("qiandao", jsonString);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int status1 = jsonObject.getInt("status");
                    if (status1 == 1) {
                        showToast("签到成功");
                        mButton.setText("已签到");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void seterr(Throwable e) {
                // Reached when the request itself fails, not when the server returns a non-1
                // status.
                showToast("签到失败");
            }
        });
    }

    /**
     * Handles results only when they are OK; canceled results leave the header untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    if (data != null) {
                        try {
                            // The login screen may return the user record as a serializable extra.
                            // Any exception from reading it is caught, and the previous
                            // mDataRegister is kept, which may come from an earlier login.
                            mDataRegister = (UserRegisterDataClass.UserRegisterDataInfo) data.getSerializableExtra("registerData");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // With a record, balance and name come from it. Without one, they come from
                    // stored values, and the "设置昵称" prompt is used when the stored nickname is
                    // empty.
                    if (mDataRegister != null) {
                        tvMoney.setText(mDataRegister.money + "元");
                        tvMoney.setVisibility(View.VISIBLE);
                        // 积分
                        tvIntegral.setText(SPreferencesmyy.getData(mContext, "jifen", 0) + "积分");
                        tvIntegral.setVisibility(View.VISIBLE);
                        tvShowName.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mDataRegister.userName)) {
                            tvShowName.setText(mDataRegister.userName);
                        } else {
                            tvShowName.setText("设置昵称");
                        }
                    } else {
                        // 积分
                        tvIntegral.setText(SPreferencesmyy.getData(mContext, "jifen", 0) + "积分");
                        tvIntegral.setVisibility(View.VISIBLE);

                        tvMoney.setVisibility(View.VISIBLE);
                        tvMoney.setText(SPreferencesmyy.getData(mContext, "user_money", "0").toString() + "元");
                        tvShowName.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_nickname", "").toString())) {
                            tvShowName.setText("设置昵称");
                        } else {
                            tvShowName.setText(SPreferencesmyy.getData(mContext, "user_nickname", "").toString());
                        }
                    }
                    break;
                case 1001:
                    // The settings result resets the header to the signed-out look, just as a
                    // successful logout does, but this branch clears no stored values.
                    tvMoney.setText("资金：0元");
                    tvMoney.setVisibility(View.GONE);
                    tvIntegral.setVisibility(View.GONE);
                    tvShowName.setVisibility(View.VISIBLE);
                    tvShowName.setText("点击头像登录");
                    text.setText("未开通");
                    text.setTextColor(Color.parseColor("#666666"));
                    mSanJiao.setVisibility(View.GONE);
                    date.setText("");
                    break;
                case 1005://扫到二维码后响应
                    showToast(data.getStringExtra("result"));
                    break;
            }
        }
    }

    private View view;

    /**
     * Shows a full-screen, focusable consult sheet on a dark translucent background, and creates a
     * new window on each call. The consult entry opens a VIEW intent only if the checked package
     * is installed, the phone entry opens the dialer with a fixed number, and cancel dismisses the
     * sheet.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_center_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // ARGB 0xb0000000 is black at alpha 176 of 255, about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView mRefer = (TextView) view.findViewById(R.id.zixun);
        TextView mPhone = (TextView) view.findViewById(R.id.phone);
        TextView mCancle = (TextView) view.findViewById(R.id.cancle);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.zixun:
                        if (isAvilible(getContext(), "com.tencent.mobileqq")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1")));
                        } else {
                            Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.phone:
                        callNumber(getContext(), "13000000000");
                        break;
                    case R.id.cancle:
                        //取消
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        mRefer.setOnClickListener(listener);
        mPhone.setOnClickListener(listener);
        mCancle.setOnClickListener(listener);

    }

    /**
     * Opens the dialer with the number filled in. ACTION_DIAL does not place the call and needs no
     * call permission. NEW_TASK lets a non-activity context start it. A null or empty number does
     * nothing.
     */
    public static void callNumber(Context ctx, String number) {
        if (!TextUtils.isEmpty(number)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * Lists all installed packages, collects their names and checks whether the given name is
     * among them; the cost grows with the number of packages. A null list yields false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //逐一取出包名
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Fetches the user's groups from user/auth and repaints the group row. Status 2 is treated as
     * signed out, and the labels reset to the signed-out look. Otherwise, the first group's name
     * is shown, and the validity label shows the text of getVaildDays before its first space, so a
     * value "A B" gives "有效期A".
     */
    private void getData() {
        Map<String, String> map2 = new HashMap<>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.HEADURL + "user/auth", map2, new HttpRuselt() {
            @Override
            public void setString(String jsonString) {
                // finishRefresh runs first in both callbacks, so the pull spinner stops whatever
                // the outcome.
                mContentRefresh.finishRefresh();
                // mList is cleared before parsing, so a status-2 reply leaves it empty, and the
                // group row cannot open the chooser afterwards.
                mList.clear();
                Gson gson = new Gson();
                BaseModel baseModel = gson.fromJson(jsonString, BaseModel.class);
                if (baseModel.getStatus() == 2) {
                    text.setText("未开通");
                    text.setTextColor(Color.parseColor("#666666"));
                    date.setText("");
                    tvShowName.setText("点击头像登录");
                    tvMoney.setVisibility(View.GONE);
                    mSanJiao.setVisibility(View.GONE);
                    tvIntegral.setVisibility(View.GONE);
                } else {
                    F4TextModel model = gson.fromJson(jsonString, F4TextModel.class);
                    // addAll fills the same list instance, so the existing chooser adapter keeps a
                    // valid reference to it.
                    mList.addAll(model.getData().getGroup());
                    if (mList.size() > 0) {
                        text.setText(mList.get(0).getGroupName());
                    } else {
                        text.setText("未开通");
                    }
                    // The indicator is hidden again only by the status-2 branch, by logout or by
                    // the settings result.
                    if (mList.size() > 1) {
                        mSanJiao.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(model.getData().getVaildDays())) {
                        String[] split = model.getData().getVaildDays().split(" ");
                        date.setVisibility(View.VISIBLE);
                        date.setText("有效期" + split[0]);
                    } else {
                        date.setVisibility(View.GONE);
                    }
                    if (mPopAdapter != null) {
                        mPopAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void seterr(Throwable e) {
                mContentRefresh.finishRefresh();
            }
        });
    }

    /**
     * Builds a new dropdown listing mList below the view R.id.layout and replaces mPopAdapter, so
     * later getData refreshes reach the list shown last. Picking a row only changes the displayed
     * group name and closes the popup; nothing is sent to the server. The gravity overload of
     * showAsDropDown needs API 19, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showLeftPopupWindow() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_f3_pop, null);

        //创建并显示popWindow
        leftPopWindow = new TopPopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 允许在外点击使其消失
        leftPopWindow.setTouchable(true);
        // On older platform versions, a PopupWindow closes on outside touches only when it has a
        // background drawable, so one is set here.
        leftPopWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        leftPopWindow.setBackgroundDrawable(dw);
        ListView listView = view.findViewById(R.id.f3_pop_liteview);
        mPopAdapter = new F4TextPopAdapter(getContext(), mList);
        listView.setAdapter(mPopAdapter);
        View rootview = mViewFour.findViewById(R.id.layout);
        leftPopWindow.showAsDropDown(rootview, 0, 0, Gravity.BOTTOM);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes mList, the same list the adapter renders, so
                // positions match.
                text.setText(mList.get(i).getGroupName());
                if (mList.size() > 1) {
                    mSanJiao.setVisibility(View.VISIBLE);
                }
                leftPopWindow.dismiss();
            }
        });
    }

    /**
     * Last user record returned by the login screen in onActivityResult; it persists across later
     * results.
     */
    public UserRegisterDataClass.UserRegisterDataInfo mDataRegister;

    /**
     * Fetches points and today's sign-in state from CommonUrl.JIFEN. On status 1, the available
     * score is stored under jifen and read back for the label, and the button shows "签到" when
     * signed is 0 and "已签到" otherwise. Any other status changes nothing.
     */
    public void getjifen() {
        Map<String, String> map3 = new HashMap<>();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.JIFEN, map3, new HttpRuselt() {
            @Override
            public void setString(String jsonString) {
                Gson gson = new Gson();
                JiFenBean jiFenBean = gson.fromJson(jsonString, JiFenBean.class);
                if (jiFenBean.getStatus() == 1) {
                    // Stored first so that reFreshUserData, onActivityResult and the points screen
                    // later read the same value.
                    SPreferencesmyy.setData(mContext, "jifen", jiFenBean.getData().getAvailableScore());
                    tvIntegral.setText(SPreferencesmyy.getData(mContext, "jifen", 0) + "积分");
                    tvIntegral.setVisibility(View.VISIBLE);
                    int signed = jiFenBean.getData().getSigned();
                    if (signed == 0) {
                        mButton.setText("签到");
                    } else {
                        mButton.setText("已签到");
                    }
                }
            }

            @Override
            public void seterr(Throwable e) {

                showToast("获取积分总数失败");
            }
        });


    }


    /**
     * POSTs to CommonUrl.USERCONTENT for the current user's profile. When the profile has a
     * non-empty nickname, every field is stored under the keys that reFreshUserData, onClick and
     * onCreateView read, and the name and balance labels are repainted. Errors are ignored.
     */
    public void getusercontent() {
        Map<String, String> map4 = new HashMap<>();
        MyOkHttp.getInstance().postData(mContext, CommonUrl.USERCONTENT, map4, new HttpRuselt() {
            @Override
            public void setString(String jsonString) {
                Gson gson = new Gson();
                RegisterBean loginBean = gson.fromJson(jsonString, RegisterBean.class);
                if (loginBean != null && loginBean.getData() != null) {
                    Log.e("=====", "===" + loginBean.getData().getUser().getNickname());
                }
                // A missing nickname is handled like missing data: nothing is stored, so the token
                // and balance are not refreshed by this reply.
                if (loginBean == null || loginBean.getData() == null || TextUtils.isEmpty(loginBean.getData().getUser().getNickname())) {
                    return;
                } else {
                    SPreferencesmyy.setData(mContext, "user_token", loginBean.getData().getUser().getToken());
                    SPreferencesmyy.setData(mContext, "user_groupID", loginBean.getData().getUser().getGroupID());
                    SPreferencesmyy.setData(mContext, "user_userID", loginBean.getData().getUser().getUserID() + "");
                    SPreferencesmyy.setData(mContext, "user_userName", loginBean.getData().getUser().getUserName());
                    SPreferencesmyy.setData(mContext, "user_nickname", loginBean.getData().getUser().getNickname());
                    SPreferencesmyy.setData(mContext, "user_userFace", loginBean.getData().getUser().getUserFace());
                    SPreferencesmyy.setData(mContext, "user_money", loginBean.getData().getUser().getMoney() + "");
                    // user_status receives the reply status, while logout writes 2 under the same
                    // key.
                    SPreferencesmyy.setData(mContext, "user_status", loginBean.getStatus());
                    SPreferencesmyy.setData(mContext, "user_vip", loginBean.getData().getUser().getVip());
                    SPreferencesmyy.setData(mContext, "user_email", loginBean.getData().getUser().getEmail());
                    SPreferencesmyy.setData(mContext, "user_addresss", loginBean.getData().getUser().getAddress());
                    SPreferencesmyy.setData(mContext, "user_idcard", loginBean.getData().getUser().getIdcard());

                    // user_vip is copied into SPUtils as well, with "0" when the value is null.
                    // mobile goes only to SPUtils, which is where onCreateView's
                    // incomplete-profile check reads it.
                    if (loginBean.getData().getUser().getVip() == null) {
                        SPUtils.put("user_vip", "0");
                    } else {
                        SPUtils.put("user_vip", loginBean.getData().getUser().getVip());
                    }
                    if (TextUtils.isEmpty(loginBean.getData().getUser().getMobile())) {
                        SPUtils.put("mobile", "");
                    } else {
                        SPUtils.put("mobile", loginBean.getData().getUser().getMobile());
                    }
                    if (TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "user_nickname", "").toString())) {
                        tvShowName.setText("设置昵称");
                    } else {
                        tvShowName.setText(SPreferencesmyy.getData(mContext, "user_nickname", "").toString());
                    }
                    tvMoney.setText(SPreferencesmyy.getData(mContext, "user_money", "") + "元");
                }
            }

            @Override
            public void seterr(Throwable e) {
            }
        });
    }

    /**
     * Calls user/logout. On any reply body, it blanks the stored user keys, sets user_status to 2
     * and resets the header to the signed-out look. A failed request only hides the progress
     * dialog, so the stored values stay as they were.
     */
    private void getUserLoginOut(final boolean isAdd) {
        showProgressDialog();
        Map<String, String> map = new HashMap<>();
        MyOkHttp.getInstance().getData(getContext(), CommonUrl.HEADURL + "user/logout", map, new HttpRuselt() {
            @Override
            public void setString(String jsonString) {
                dismissProgressDialog();
                SPreferencesmyy.setData(mContext, "user_token", "");
                SPreferencesmyy.setData(mContext, "user_groupName", "");
                SPreferencesmyy.setData(mContext, "user_groupID", "");
                SPreferencesmyy.setData(mContext, "user_userID", "");
                SPreferencesmyy.setData(mContext, "user_userName", "");
                SPreferencesmyy.setData(mContext, "user_nickname", "");
                SPreferencesmyy.setData(mContext, "user_userFace", "");
                SPreferencesmyy.setData(mContext, "user_money", "");
                SPreferencesmyy.setData(mContext, "user_status", 2);
                SPreferencesmyy.setData(mContext, "user_email", "");
                SPreferencesmyy.setData(mContext, "user_addresss", "");
                SPreferencesmyy.setData(mContext, "user_idcard", "");
                SPUtils.put("mobile", "");
                SPUtils.put("user_vip", "");

                // Same reset as the 1001 settings result in onActivityResult; both must change
                // together to keep the signed-out look consistent.
                tvMoney.setText("资金：0元");
                tvMoney.setVisibility(View.GONE);
                tvIntegral.setVisibility(View.GONE);
                tvShowName.setVisibility(View.VISIBLE);
                // onClick's avatar case checks this text to send the next tap to login.
                tvShowName.setText("点击头像登录");
                text.setText("未开通");
                text.setTextColor(Color.parseColor("#666666"));
                mSanJiao.setVisibility(View.GONE);
                date.setText("");

            }

            @Override
            public void seterr(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

}
