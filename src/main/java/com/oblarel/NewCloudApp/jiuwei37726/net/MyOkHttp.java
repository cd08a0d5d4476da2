/*
 * Process-wide helper that sends GET and POST requests through the xUtils HTTP client and shows
 * one shared loading dialog. Each request method builds RequestParams from the URL and optional
 * map, sets a 5-second connect timeout and a token header read from stored preferences, then
 * parses any successful body into AllCallBackData to check its status. Status "8" opens the login
 * screen with the raw body, status "2" in getData and postData wipes the stored user fields and
 * may prompt a re-login, and any other status goes to the caller's HttpRuselt; in those special
 * cases the caller gets no callback. getCancleData can also cache bodies per URL and fall back to
 * them on error, while three dialog fields are shared by showProgressDialog and
 * dismissProgressDialog.
 */
package com.oblarel.NewCloudApp.jiuwei37726.net;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.application.Application;
import com.oblarel.NewCloudApp.jiuwei37726.cacheManager.CacheManger;
import com.oblarel.NewCloudApp.jiuwei37726.model.BaseModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.RequestBuilder;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialog;
import com.oblarel.NewCloudApp.jiuwei37726.view.ConfirmDialogCallback;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.oblarel.NewCloudApp.newApp.activity.bean.AllCallBackData;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyOkHttp {

    /**
     * Lazily created single instance; getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    private static MyOkHttp myOkHttp = null;
    /**
     * Created in the constructor with the no-argument Handler, so it is bound to the Looper of the
     * thread that first calls getInstance; that thread must have a Looper or construction throws,
     * and dismissProgressDialog runs its work there.
     */
    public Handler mHandler;
    private MyOkHttp() {
        mHandler = new Handler();
    }

    public static MyOkHttp getInstance() {
        if (myOkHttp==null) {
            myOkHttp = new MyOkHttp();
        }
        return myOkHttp;
    }


    /**
     * get请求
     * @param url
     * @param map
     * @param httpRuselt
     */
    public void getData(final Context context,String url, Map<String, ?> map, final HttpRuselt httpRuselt) {
        // A fresh request object per call, so parameters from one request never carry over into
        // another.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = url;
        // A null map sends the URL with no extra parameters; otherwise the entries are copied in,
        // so later changes to the caller's map do not affect this request.
        if (map != null) reqObj.map.putAll(map);
        RequestParams requestParamCom = RequestBuilder.buildData(reqObj);
        // Only the connect phase is limited, to 5 * 1000 = 5000 ms; no read timeout is set here.
        requestParamCom.setConnectTimeout(5 * 1000);
        // Sends the stored user_token, or an empty string when none is stored or after a status-2
        // response cleared it, so requests made while logged out still carry the header.
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
        // The request runs asynchronously; this method returns before any callback below runs.
        x.http().get(requestParamCom, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {

                Gson gson = new Gson();
                // The body is parsed only to read its status and message; the caller still
                // receives the raw string, not this object.
                AllCallBackData model = gson.fromJson(data, AllCallBackData.class);
                // Status is compared as a string: a body with status "8" starts the login screen
                // with state 8 and the raw body as extras, and the caller's callback is not
                // invoked.
                if (model.getStatus().equals("8")){
                    Intent intent = new Intent(context, LoginAndRegisterActivity.class);
                    intent.putExtra("state", 8);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }else if(model.getStatus().equals("2")){
                    // status "2": clear the stored login and ask the user to log in again
                    SPreferencesmyy.setData(context, "user_token", "");
                    SPreferencesmyy.setData(context, "user_groupName", "");
                    SPreferencesmyy.setData(context, "user_groupID", "");
                    SPreferencesmyy.setData(context, "user_userID", "");
                    SPreferencesmyy.setData(context, "user_userName", "");
                    SPreferencesmyy.setData(context, "user_nickname", "");
                    SPreferencesmyy.setData(context, "user_userFace", "");
                    SPreferencesmyy.setData(context, "user_money", "");
                    // user_status is stored as the int 2, while the other keys are reset to empty
                    // strings.
                    SPreferencesmyy.setData(context, "user_status", 2);
                    // The prompt appears only when Application.dialogList is empty; otherwise the
                    // stored fields are still cleared but no dialog is shown.
                    if (Application.dialogList.size()==0){
                        ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialogCallback() {
                            // Dismissing the prompt does nothing further, leaving the user on the
                            // current screen with the login already cleared.
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                // Opens the login screen without the state and data extras that
                                // the status-8 path passes.
                                Intent intent=new Intent(context, LoginAndRegisterActivity.class);
                                context.startActivity(intent);
                            }
                        });
                        dialog.showCenter(model.getMsg());
                    }

                }else {
                    // Every other status value is passed on as the raw body, leaving the caller to
                    // parse it.
                    httpRuselt.setString(data);
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures go straight to the caller; there is no cache fallback here, unlike
                // getCancleData.
                httpRuselt.seterr(throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Cancellation reaches the caller through the same seterr path as a failure, so
                // the two can only be told apart by the exception type.
                httpRuselt.seterr(e);
            }

            // Nothing runs here, so the progress dialog is never closed automatically; callers
            // that showed it must call dismissProgressDialog themselves.
            @Override
            public void onFinished() {

            }
        });


    }



    /**
     * post请求
     * @param url
     * @param map
     * @param httpRuselt
     */
    public void postData(final Context context,String url, Map<String, ?> map, final HttpRuselt httpRuselt) {
        // Same request setup and status handling as getData but sent as a POST; a change to one
        // method's status handling needs the same change in the other to keep them consistent.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = url;
        if (map != null) reqObj.map.putAll(map);
        RequestParams requestParamCom = RequestBuilder.buildData(reqObj);
        requestParamCom.setConnectTimeout(5 * 1000);
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
        x.http().post(requestParamCom, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                AllCallBackData model = gson.fromJson(data, AllCallBackData.class);
                if (model.getStatus().equals("8")){
                    Intent intent = new Intent(context, LoginAndRegisterActivity.class);
                    intent.putExtra("state", 8);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }else if(model.getStatus().equals("2")){
                    SPreferencesmyy.setData(context, "user_token", "");
                    SPreferencesmyy.setData(context, "user_groupName", "");
                    SPreferencesmyy.setData(context, "user_groupID", "");
                    SPreferencesmyy.setData(context, "user_userID", "");
                    SPreferencesmyy.setData(context, "user_userName", "");
                    SPreferencesmyy.setData(context, "user_nickname", "");
                    SPreferencesmyy.setData(context, "user_userFace", "");
                    SPreferencesmyy.setData(context, "user_money", "");
                    SPreferencesmyy.setData(context, "user_status", 2);
                    if (Application.dialogList.size()==0){
                        ConfirmDialog dialog = new ConfirmDialog(context, new ConfirmDialogCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                Intent intent=new Intent(context, LoginAndRegisterActivity.class);
                                context.startActivity(intent);
                            }
                        });
                        dialog.showCenter(model.getMsg());
                    }

                }else {
                    httpRuselt.setString(data);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                httpRuselt.seterr(throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                httpRuselt.seterr(e);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     *
     * @param isCatch   是否需要缓存
     * @param context
     * @param url
     * @param map
     * @param httpRuselt
     */
    public void getCancleData(final boolean isCatch, final Context context, final String url, Map<String, ?> map,final HttpRuselt httpRuselt) {
        // GET variant without the status-2 branch: a status-2 body is treated like any other,
        // delivered to the caller and, with isCatch, cached.
        RequestBuilder.RequestObject reqObj = new RequestBuilder.RequestObject();
        reqObj.url = url;
        if (map != null) reqObj.map.putAll(map);
        RequestParams requestParamCom = RequestBuilder.buildData(reqObj);
        requestParamCom.setConnectTimeout(5 * 1000);
        requestParamCom.addHeader("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
        x.http().get(requestParamCom, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {

                Gson gson = new Gson();
                AllCallBackData model = gson.fromJson(data, AllCallBackData.class);
                if (model.getStatus().equals("8")){
                    Intent intent = new Intent(context, LoginAndRegisterActivity.class);
                    intent.putExtra("state", 8);
                    intent.putExtra("data", data);
                    context.startActivity(intent);
                }else {
                    httpRuselt.setString(data);
                    // The body is saved under the URL only after the caller has received it; map
                    // parameters are not part of the key, so different queries to one URL
                    // overwrite each other's entry.
                    if (isCatch){
                        CacheManger.getInstance().saveData(data,url);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

                // Without isCatch the error is always forwarded; with it, a stored body for the
                // same URL goes through setString instead, so the caller cannot tell cached data
                // from a fresh response.
                if (isCatch){
                    //请求出错时，查找缓存中有没有保存的数据，如果有，则拿出来用
                    String cacheData = CacheManger.getInstance().getCacheData(url);
                    if (cacheData!=null){
                        httpRuselt.setString(cacheData);
                    }else {
                        httpRuselt.seterr(throwable);
                    }
                }else {
                    httpRuselt.seterr(throwable);
                }
            }
            @Override
            public void onCancelled(Callback.CancelledException e) {
                // Unlike the other methods, a cancellation here also shows a toast and logs under
                // a tag that includes the URL.
                httpRuselt.seterr(e);
                Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                Log.e("cuowu===" + url, e.toString());
            }

            @Override
            public void onFinished() {

            }

        });
    }




    /**
     * Dialog state shared by showProgressDialog and dismissProgressDialog; all three are reset to
     * null together when the dialog is cancelled or dismissed, so the next show builds a new
     * dialog.
     */
    private Dialog myyProgressDialog;
    private ImageView ivMyyProgress;
    private Animation animation;

    public void showProgressDialog(String data,Context context) {
        // With no current dialog, a new one is built from the context passed now and stays tied to
        // that context until it is dismissed or cancelled.
        if(myyProgressDialog == null) {
            myyProgressDialog = new Dialog(context, R.style.myy_progress_dialog);
            myyProgressDialog.setContentView(R.layout.myy_progress_dialog);
            myyProgressDialog.setCancelable(true);
            myyProgressDialog.setCanceledOnTouchOutside(true);
            myyProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Clears the fields only if the cancelled dialog is still the current one, so
                    // a late cancel from an older dialog cannot wipe a newer one.
                    if (myyProgressDialog == d) {
                        myyProgressDialog = null;
                        animation = null;
                        ivMyyProgress = null;
                    }
                }
            });
            // Transparent window background, so only the dialog layout itself is visible.
            myyProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView loadText = (TextView) myyProgressDialog.findViewById(R.id.id_tv_loadingmsg);
            ivMyyProgress = (ImageView) myyProgressDialog
                    .findViewById(R.id.ivMyyProgress);
            animation = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_progressbar);
            ivMyyProgress.setAnimation(animation);
            // A null or empty message falls back to a built-in default text.
            if(!TextUtils.isEmpty(data)){
                loadText.setText(data);
            }   else {
                loadText.setText("加载中...");
            }
            myyProgressDialog.show();
        } else {
            // When a dialog already exists it is only re-shown if hidden; the message argument is
            // ignored in this branch, so the text from the first call stays.
            if(!myyProgressDialog.isShowing()){
                if(animation == null){
                    animation = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_progressbar);
                }
                if(ivMyyProgress == null){
                    ivMyyProgress = (ImageView) myyProgressDialog
                            .findViewById(R.id.ivMyyProgress);
                }
                // Reattaches the animation before showing, so the progress image animates again
                // after being hidden.
                ivMyyProgress.setAnimation(animation);
                myyProgressDialog.show();
            }
        }

    }

    /**
     * 取消进度条等待
     */
    public void dismissProgressDialog(){
        // Dismissal is posted to mHandler rather than done inline, so this can be called from any
        // thread; the work runs later on the handler's thread.
        if(mHandler != null){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A dialog that exists but is hidden is left in place with its fields intact,
                    // so a later showProgressDialog re-shows it instead of building a new one.
                    if(myyProgressDialog != null && myyProgressDialog.isShowing()){
                        myyProgressDialog.dismiss();
                        myyProgressDialog = null;
                        animation = null;
                        ivMyyProgress = null;
                    }
                }
            });
        }
    }




    /**
     * Clears the same stored user fields as the status-2 path, plus user_idcard, without showing a
     * dialog or opening the login screen.
     */
    public void showLogin(final Context context,String data){

        SPreferencesmyy.setData(context, "user_token", "");
        SPreferencesmyy.setData(context, "user_groupName", "");
        SPreferencesmyy.setData(context, "user_groupID", "");
        SPreferencesmyy.setData(context, "user_userID", "");
        SPreferencesmyy.setData(context, "user_userName", "");
        SPreferencesmyy.setData(context, "user_nickname", "");
        SPreferencesmyy.setData(context, "user_userFace", "");
        SPreferencesmyy.setData(context, "user_money", "");
        SPreferencesmyy.setData(context, "user_status", 2);
        SPreferencesmyy.setData(context, "user_idcard", "");

        Gson gson = new Gson();
        BaseModel model = gson.fromJson(data, BaseModel.class);
    }






}
