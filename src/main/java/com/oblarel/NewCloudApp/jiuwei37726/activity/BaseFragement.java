/*
 * Common helpers for the app's fragments, built on the context stored in onAttach. Toasts, the
 * loading dialog and screen sizes go through shared utilities. Login checks and profile refreshes
 * are forwarded to the hosting activity when it is a BaseActivity, and do nothing otherwise.
 * requestDataAndGetNoteMsg posts through BaseActivity's callback and adds a per-key cache of the
 * last good reply, which stands in for the server when a request fails. Helpers that use mContext
 * need the fragment to be attached first.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.oblarel.NewCloudApp.jiuwei37726.activity.F2.CourseDetailsActivity;
import com.oblarel.NewCloudApp.jiuwei37726.cacheManager.CacheManger;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.DataClass;
import com.oblarel.NewCloudApp.jiuwei37726.interfacer.CallBackInferface;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.ScreenUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.ToastUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The fragments' counterpart of BaseActivity. Login checks go through the hosting BaseActivity,
 * the loading dialog through MyOkHttp's shared one.
 */
public class BaseFragement extends Fragment {
    /**
     * Null until onAttach runs, so context-based helpers called earlier have no context to work
     * with.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Returns null when the fragment is not attached or its activity is not a BaseActivity, and
     * callers then skip the call.
     */
    private BaseActivity host() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    protected void showToast(String message) {
        ToastUtil.showToast(message);
    }

    protected void showProgressDialog() {
        showProgressDialog("");
    }

    protected void showProgressDialog(String showMsg) {
        // Before attach there is no context for the dialog, so nothing is shown.
        if (mContext != null) {
            MyOkHttp.getInstance().showProgressDialog(showMsg, mContext);
        }
    }

    protected void dismissProgressDialog() {
        MyOkHttp.getInstance().dismissProgressDialog();
    }

    /**
     * Uses the context from onAttach, so call only once the fragment is attached.
     */
    public int getScreenWidth() {
        return ScreenUtils.getScreenWidth(mContext);
    }

    public int getScreenHeight() {
        return ScreenUtils.getScreenHeight(mContext);
    }

    public static boolean isAvilible(Context context, String packageName) {
        return CourseDetailsActivity.isAvilible(context, packageName);
    }

    /** Asks the server whether the login is still valid; see BaseActivity.isTimeout. */
    public void isTimeout() {
        BaseActivity host = host();
        if (host != null) {
            host.isTimeout();
        }
    }

    /** Refreshes the stored user profile; see BaseActivity.uploadData. */
    public void uploadData() {
        BaseActivity host = host();
        if (host != null) {
            host.uploadData();
        }
    }

    /**
     * BaseActivity's request, with the reply kept under cacheKey: a failed request is answered
     * from the last reply saved under that key, if any.
     */
    public void requestDataAndGetNoteMsg(final boolean isAdd, RequestBuilder.RequestObject requestObj, final CallBackInferface callBackInferface, final DataClass dataClass, final String cacheKey) {
        RequestParams requestParamCom = RequestBuilder.buildData(requestObj);
        // Sends the stored login token, or an empty string when none is stored, as the "token"
        // header.
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        // BaseActivity.CallBack, given isAdd and dataClass, does the parsing and delivery; the
        // overrides only add caching around it.
        x.http().post(requestParamCom, new BaseActivity.CallBack(isAdd, callBackInferface, dataClass) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Saves after delivery, and each success replaces the previous reply under the
                // same key.
                CacheManger.getInstance().saveData(result, cacheKey);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                String cacheData = CacheManger.getInstance().getCacheData(cacheKey);
                if (cacheData != null) {
                    // A cached reply goes to the parent's onSuccess, so the caller sees it as an
                    // ordinary success. Because the overridden onSuccess is bypassed, the cache is
                    // not rewritten with its own copy.
                    super.onSuccess(cacheData);
                } else {
                    // With nothing cached, the failure reaches the caller as usual.
                    super.onError(ex, isOnCallback);
                }
            }
        });
    }
}
