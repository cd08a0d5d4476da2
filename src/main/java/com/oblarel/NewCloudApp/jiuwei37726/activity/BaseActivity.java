/*
 * Supplies a base activity that screens extend for shared window setup, reflective view binding
 * and network helpers. In onCreate it fixes the window style, registers the instance in a static
 * map keyed by class, and sets up the immersion bar. In setContentView it injects layout views
 * into fields and assigns mContext, which the dialog, screen-width, request and session methods
 * then use, so setContentView must run before them. Requests send the stored "user_token" header.
 * Results reach a CallBackInferface after a DataClass parses them, and the two session methods
 * clear or refresh the stored user fields depending on the server's status.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.bean.MyInfoBean;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.model.Info;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.SysUtils;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseActivity extends FragmentActivity {
    /**
     * Assigned only in setContentView within this class; getScreenWidth, showProgressDialog,
     * requestDataAndGetNoteMsg and the session callbacks all read it, so calling them before
     * setContentView finds it null.
     */
    protected BaseActivity mContext;
    /**
     * dismissProgressDialog posts to it so that dismissal runs on the main thread; onDestroy nulls
     * it, and after that dismissProgressDialog does nothing.
     */
    public Handler mHandler = new Handler();
    private Dialog myyProgressDialog;// 自定义加载提示框
    private ImageView ivMyyProgress;// 加载提示框中的进度条的ImageView
    private Animation animation;
    public static final int FLEEP_DISTANCE = 200;
    private Toast toast = null;

    /**
     * Keyed by the hashCode of each activity's runtime class, so there is at most one entry per
     * class and a newer instance of a class replaces the older one. Weak references let a finished
     * activity be collected even while its entry remains.
     */
    private static SparseArray<WeakReference<BaseActivity>> mAct = new SparseArray<>();

    /**
     * Runtime retention lets initComponents read the annotation by reflection; its value is the
     * resource id name that is used instead of the field name.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ID {
        String value();
    }

    /**
     * 设置不随系统字体变化
     */
    @Override
    public Resources getResources() {
        // setToDefaults resets fontScale to 1, and applying it on every call keeps text sizes
        // fixed whatever the system font setting is.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 按字段名或@ID注解把布局中的控件注入到holder的View字段
     */
    public static void initComponents(Context ctx, View v, Object holder) {
        // getDeclaredFields returns only the fields declared on holder's own class, so inherited
        // view fields are not injected. For example, a TextView field tvName binds to R.id.tvName,
        // while the same field marked @ID("tv_name") binds to R.id.tv_name.
        Class<?> clazz = holder.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // Needed so that private fields can be assigned by field.set below.
            field.setAccessible(true);
            // Only fields whose type is View or a subclass are bound; all other fields are
            // skipped.
            if (!View.class.isAssignableFrom(field.getType()))
                continue;
            String idName = field.getName();
            ID idAnnotation = field.getAnnotation(ID.class);
            if (null != idAnnotation) {
                idName = idAnnotation.value();
            }
            View view = v.findViewById(ctx.getResources().getIdentifier(idName, "id", ctx.getPackageName()));
            // When no view in v matches the name, the field keeps whatever value it already had,
            // so missing ids fail silently.
            if (null != view) {
                try {
                    field.set(holder, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating here instead of passing the id to super gives initComponents the view tree
        // before it is attached. Because no root is passed, the layout params of the layout's root
        // element are not resolved against a parent.
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        // Binds into this activity itself, so only fields declared by the concrete subclass are
        // filled.
        initComponents(this, v, this);
        mContext = this;
        super.setContentView(v);
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        // Returns the display width in pixels, for example 1080 on a 1080x1920 portrait screen.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same key scheme as getActivity, so a lookup works only with the exact runtime
        // class.
        mAct.put(getClass().hashCode(), new WeakReference<BaseActivity>(this));
        // Android requires window features to be requested before content is set, so subclasses
        // must call super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window resizes when the soft keyboard opens, and the keyboard stays hidden when the
        // screen first gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 在BaseActivity里初始化
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)//解决状态栏和布局重叠问题
                .barColor(R.color.darkgrey).init();
        Log.e("打开的页面", this.getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 发送请求，结果由dataClass解析后通过callBackInferface返回
     */
    public void requestDataAndGetNoteMsg(final boolean isAdd, RequestBuilder.RequestObject requestObj, final CallBackInferface callBackInferface, DataClass dataClass) {
        // The token defaults to an empty string when none is stored. isAdd plays no part in the
        // request itself and is handed back unchanged to callBackInferface.success.
        RequestParams requestParamCom = RequestBuilder.buildData(requestObj);
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        x.http().post(requestParamCom, new CallBack(isAdd, callBackInferface, dataClass));
    }

    /**
     * Static, so it keeps no reference to the activity; it only carries the caller's callback,
     * flag and parser.
     */
    static class CallBack implements Callback.ProgressCallback<String> {

        private CallBackInferface callBackInferface;
        private boolean isAdd;
        private DataClass dataClass;

        public CallBack(boolean isAdd, CallBackInferface callBackInferface, DataClass dataClass) {
            this.callBackInferface = callBackInferface;
            this.isAdd = isAdd;
            this.dataClass = dataClass;
        }

        /**
         * The waiting, started and loading hooks are left empty, so progress is not reported and
         * only completion events reach callBackInferface.
         */
        @Override
        public void onWaiting() {
        }

        @Override
        public void onStarted() {
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {
        }

        @Override
        public void onSuccess(String result) {
            SysUtils.println(result);// 获取到的数据
            //dataClass里面处理数据
            dataClass.getDataClassFromStr(result);
            // success runs only after dataClass has parsed the raw string, and the same dataClass
            // instance is returned so the caller reads the parsed fields from it.
            callBackInferface.success(isAdd, dataClass);// 获取数据
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // xUtils calls onFinished after success, error and cancellation alike, so cleanup
            // common to all three cases belongs in callBackInferface.onFinished.
            callBackInferface.error();
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
            callBackInferface.cancle();
        }

        @Override
        public void onFinished() {
            callBackInferface.onFinished();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        mHandler = null;
        mHandler = null;
        // Clearing these references lets showProgressDialog rebuild them if it is called on this
        // instance again.
        ivMyyProgress = null;
        animation = null;
        //清除活动页面
        Application.getInstance().removeActivity(mContext);
        // The entry is removed only when it still points to this instance. A newer instance of the
        // same class may have replaced it in onCreate, and that entry must stay.
        WeakReference<BaseActivity> selfRef = mAct.get(getClass().hashCode());
        if (selfRef != null && selfRef.get() == this)
            mAct.remove(getClass().hashCode());
        // Releases the immersion bar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    protected void showToast(String message) {
        // One Toast is reused, so rapid calls replace its text instead of queueing new toasts. It
        // is built with the application context rather than this activity.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in onCreate; onDestroy removes the activity
        // through removeActivity.
        Application.getInstance().addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 设置标题
     *
     * @param titleStr
     */
    public void setTitle(String titleStr) {
        // A null or empty title returns early and leaves the current title view untouched.
        if (TextUtils.isEmpty(titleStr)) {
            return;
        }
        // Layouts without a tvCommonTitle view are skipped without error.
        TextView mTvTitle = (TextView) findViewById(R.id.tvCommonTitle);
        if (mTvTitle != null) {
            mTvTitle.setVisibility(View.GONE);
            mTvTitle.setText(titleStr);
        }
    }

    /**
     * 设置左侧按钮事件
     */
    public void setLeftClick() {
        // Only acts when the layout includes rlCommonTitleBack; tapping it finishes the activity.
        RelativeLayout mIvLeft = (RelativeLayout) findViewById(R.id.rlCommonTitleBack);
        if (mIvLeft != null) {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * 判断网络是否连接
     *
     * @param activity
     * @return
     */
    public static boolean isNetworkAvailable(Context activity) {
        // Returns true as soon as any network reports CONNECTED, whatever its type. It returns
        // false when the service is missing, the array is empty or nothing is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 拨打电话
     */
    public static void callNumber(Context ctx, String posUrl) {
        // A null or empty number does nothing. ACTION_DIAL only opens the dialer with the number
        // filled in and places no call, and FLAG_ACTIVITY_NEW_TASK allows a non-activity context.
        if (!TextUtils.isEmpty(posUrl)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + posUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        }
    }

    /**
     * 判断当前是否为wifi状态
     *
     * @param mContext
     * @return
     */
    public static boolean isWifi(Context mContext) {
        // Checks only the active network: true when one exists and its type is TYPE_WIFI, false
        // otherwise, including when there is no connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 默认显示一个自定义的加载提示框
     */
    protected void showProgressDialog() {
        // The empty message makes the overload fall back to the default loading text.
        showProgressDialog("");
    }

    /**
     * 显示一个自定义的加载提示框
     *
     * @param showMsg 想要显示的提示文字信息
     */
    protected void showProgressDialog(String showMsg) {
        // The dialog is built once and reused. showMsg is applied only on this first creation, so
        // later calls with different text still show the first text.
        if (myyProgressDialog == null) {
            myyProgressDialog = new Dialog(mContext, R.style.myy_progress_dialog);
            myyProgressDialog.setContentView(R.layout.myy_progress_dialog);
            // Both the back key and a touch outside dismiss the dialog.
            myyProgressDialog.setCancelable(true); // 设置后退按钮是否执行,true返回，false不返回
            myyProgressDialog.setCanceledOnTouchOutside(true);
            myyProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 使背景透明
            TextView textView = (TextView) myyProgressDialog.findViewById(R.id.id_tv_loadingmsg);
            ivMyyProgress = (ImageView) myyProgressDialog.findViewById(R.id.ivMyyProgress);
            animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_dialog_progressbar);
            // Attaching the animation before show starts the spinner when the dialog appears.
            ivMyyProgress.setAnimation(animation);
            if (!TextUtils.isEmpty(showMsg)) {
                textView.setText(showMsg);// 设置加载信息
            } else {
                textView.setText("加载中...");// 设置加载信息
            }
            myyProgressDialog.show();
        } else if (!myyProgressDialog.isShowing()) {
            // After onDestroy has cleared the animation or image reference, both are rebuilt
            // before showing again; if the dialog is already showing, nothing happens.
            if (animation == null)
                animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_dialog_progressbar);
            if (ivMyyProgress == null)
                ivMyyProgress = (ImageView) myyProgressDialog.findViewById(R.id.ivMyyProgress);
            ivMyyProgress.setAnimation(animation);
            myyProgressDialog.show();
        }
    }

    /**
     * 在主线程关闭提示框
     */
    protected void dismissProgressDialog() {
        // Posting makes this safe to call from a request callback thread; once onDestroy has
        // nulled mHandler the call is ignored and an open dialog stays.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (myyProgressDialog != null && myyProgressDialog.isShowing()) {
                        myyProgressDialog.dismiss();
                    }
                }
            });
        }
    }

    public void isTimeout() {
        // Sends a GET to REALIDENTIFY with the stored token. Only a status of 2 changes anything:
        // it clears the stored user fields, sets user_status to 2 and shows the server message.
        // Cancel finishes this screen, and confirm opens LoginAndRegisterActivity.
        RequestParams params = new RequestParams(CommonUrl.REALIDENTIFY);
        params.addHeader("token", (String) SPreferencesmyy.getData(this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                Info info = gson.fromJson(s, Info.class);
                if (info.getStatus() == 2) {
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
                    new ConfirmDialog(BaseActivity.this, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(BaseActivity.this, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }
                    }).showCenter(info.getMsg());
                }

            }

            // Errors, cancellation and completion are ignored, so a failed check leaves the stored
            // session unchanged.
            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public static <T extends BaseActivity> T getActivity(Class<T> clazz){
        // Returns null when no instance of exactly this class is registered or when it has been
        // collected. Passing a superclass does not find a subclass instance, because keys come
        // from getClass().
        WeakReference<BaseActivity> baseActRef = mAct.get(clazz.hashCode());
        if(baseActRef == null)
            return null;
        return (T) baseActRef.get();
    }
    /*
    获取当前的时间，去掉分隔符，如 20180222150000
     */
    public static String getOutTradeNo() {
        // A time of 2018-02-22 15:00:00 formats and strips down to 20180222150000, fourteen digits
        // at one-second resolution, so two calls within the same second return the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = new Date();
        return format.format(date).replace("-", "").replace(":", "").replace(" ", "");
    }

    public void uploadData() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Uses the same REALIDENTIFY endpoint as isTimeout but goes through MyOkHttp with an empty
        // parameter map. Only a status of 1 stores anything.
        MyOkHttp.getInstance().getData(mContext, CommonUrl.REALIDENTIFY, map, new HttpRuselt() {
            @Override
            public void setString(String result) {
                Gson gson = new Gson();
                MyInfoBean myInfoBean = gson.fromJson(result, MyInfoBean.class);
                if (myInfoBean.getStatus() == 1) {
                    SPreferencesmyy.setData(mContext, "user_token", myInfoBean.getData().getToken());
                    SPreferencesmyy.setData(mContext, "user_groupID", myInfoBean.getData().getGroupID());
                    // Numeric user id and money are turned into strings by concatenation before
                    // storing.
                    SPreferencesmyy.setData(mContext, "user_userID", myInfoBean.getData().getUserID() + "");
                    SPreferencesmyy.setData(mContext, "user_userName", myInfoBean.getData().getUserName());
                    SPreferencesmyy.setData(mContext, "user_nickname", myInfoBean.getData().getNickname());
                    SPreferencesmyy.setData(mContext, "user_userFace", myInfoBean.getData().getUserFace());
                    SPreferencesmyy.setData(mContext, "user_money", myInfoBean.getData().getMoney() + "");
                    SPreferencesmyy.setData(mContext, "user_status", myInfoBean.getStatus());
                    SPreferencesmyy.setData(mContext, "user_vip", myInfoBean.getData().getVip());
                    SPreferencesmyy.setData(mContext, "user_email", myInfoBean.getData().getEmail());
                    SPreferencesmyy.setData(mContext, "user_addresss", myInfoBean.getData().getAddress());
                    SPreferencesmyy.setData(mContext, "user_idcard", myInfoBean.getData().getIdcard());
                    // SPUtils receives "0" instead of a null vip and "" for an empty or null
                    // mobile, so a string is always stored there.
                    if (myInfoBean.getData().getVip() == null) {
                        SPUtils.put("user_vip", "0");
                    } else {
                        SPUtils.put("user_vip", myInfoBean.getData().getVip());
                    }
                    if (TextUtils.isEmpty(myInfoBean.getData().getMobile())) {
                        SPUtils.put("mobile", "");
                    } else {
                        SPUtils.put("mobile", myInfoBean.getData().getMobile());
                    }
                }
            }

            @Override
            public void seterr(Throwable errMsg) {
            }
        });
    }
}
