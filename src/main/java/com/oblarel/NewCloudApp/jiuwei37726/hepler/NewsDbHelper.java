/*
 * Static helpers that check access to an article before opening it: each sends a POST to
 * online/articleDetails carrying the stored user token and the content ID. On status 1 they open
 * the news detail screen or the video player; otherwise a dialog sends the user to login or to a
 * help page. One progress dialog, held in static fields, is shown before each request and
 * dismissed from the callbacks. Dismissal posts to a static Handler, destroys the dialog and
 * clears the fields, so the next show builds a fresh one with the new Context.
 */
package com.oblarel.NewCloudApp.jiuwei37726.hepler;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.ChainWebViewDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.activity.NewsDetailActivity;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.ClassListDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.play.NEVideoPlayerActivity;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.view.CustomDialog;
import com.oblarel.NewCloudApp.newApp.activity.NewRegister.LoginAndRegisterActivity;

import java.io.File;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewsDbHelper {

    /**
     * Created when the class loads, so it posts to the looper of the thread that first touches
     * NewsDbHelper; all dialog teardown goes through it.
     */
    public static Handler mHandler = new Handler();
    /**
     * Shared by every caller, so at most one progress dialog exists at a time; it keeps the
     * Context it was built with until dismissProgressDialog clears it.
     */
    public static Dialog myyProgressDialog;
    /**
     * Cached with the dialog so a re-show can reattach the spinner animation without rebuilding
     * the layout.
     */
    public static ImageView ivMyyProgress;
    public static Animation animation;

    /**
     * 跳转到新闻详情
     *
     * @param context
     * @param mClassListDataInfo
     * @param contentID
     */
    public static void jumpToNewsDetail(final Context context,
                                        final ClassListDataClass.ClassListDataInfo mClassListDataInfo, String contentID) {

        // Shown before the request; the success, error, cancel and finish callbacks each dismiss
        // it.
        showProgressDialog("", context);
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "online/articleDetails");
        // Token read from preferences with an empty default, sent as a header on every access
        // check.
        params.addHeader("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
        params.addBodyParameter("ID", contentID);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Hidden before any activity or permission dialog opens; the later dismissal from
                // onFinished finds the field null and does nothing more.
                NewsDbHelper.dismissProgressDialog();
                try {
                    JSONObject jObject = new JSONObject(result);
                    // optInt yields 0 when status is missing or not numeric, so such responses
                    // take the denied branch.
                    int status = jObject.optInt("status");
                    if (status == 1) {

                        Intent intentNewsDetail = new Intent(context, NewsDetailActivity.class);
                        Bundle mBundle = new Bundle();
                        // The list item the caller passed, not the response body, is handed to the
                        // detail screen; the response only serves as an access check.
                        mBundle.putSerializable("newsItemData", mClassListDataInfo);
                        intentNewsDetail.putExtras(mBundle);
                        context.startActivity(intentNewsDetail);
                    } else {
                        //先判断是否登录，如果已经登了但没有权限，提示帮助，否则提示登录
                        String userId = (String) SPreferencesmyy.getData(context, "user_userID", "");
                        // An empty stored user ID is treated as not logged in and leads to the
                        // login offer; a logged-in user without access instead sees the server's
                        // msg with a link to help.
                        if (TextUtils.isEmpty(userId)) {
                            CustomDialog dialog = new CustomDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("本内容有权限，至少是会员")
                                    .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intentoginRegister = new Intent(context, LoginAndRegisterActivity.class);
                                            // The login screen is started before the dialog is
                                            // dismissed.
                                            context.startActivity(intentoginRegister);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            dialog.show();
                        } else {
                            // getString throws when msg is absent; the exception lands in the
                            // catch below and no dialog appears.
                            String msg = jObject.getString("msg");
                            CustomDialog dialog = new CustomDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage(msg)
                                    .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intentHelpCenter = new Intent(context, ChainWebViewDetailActivity.class);
                                            intentHelpCenter.putExtra("chainLoadurl", "http://help.example/3g/diy.asp?id=28");
                                            intentHelpCenter.putExtra("chainTitle", "帮助");
                                            context.startActivity(intentHelpCenter);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            dialog.show();
                        }


                    }
                } catch (Exception e1) {
                    // Parse errors are only printed; the progress dialog is already gone, so the
                    // user sees nothing further.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NewsDbHelper.dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                NewsDbHelper.dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                // Runs after the other callbacks, so its posted teardown usually finds the dialog
                // already cleared.
                NewsDbHelper.dismissProgressDialog();
            }
        });


    }

    /**
     * Same access check as jumpToNewsDetail, but on success opens the player for an on-demand
     * video with software decoding, preferring a local copy of the file.
     */
    public static void jumpToVideoPlayer(final Context context, final String
            videoUrl, String contentID) {
        showProgressDialog("", context);
        RequestParams params = new RequestParams(CommonUrl.HEADURL + "online/articleDetails");
        params.addHeader("token", (String) SPreferencesmyy.getData(context, "user_token", ""));
        params.addBodyParameter("ID", contentID);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NewsDbHelper.dismissProgressDialog();
                try {
                    JSONObject jObject = new JSONObject(result);
                    int status = jObject.optInt("status");
                    if (status == 1) {


                        Intent intent = new Intent(context, NEVideoPlayerActivity.class);
                        // 媒体数据类型为直播点播，直播为：live, 点播为：videoondemand.
                        intent.putExtra("media_type", "videoondemand");
                        // 视频硬解码编码为：hardware，软解码为：software.
                        intent.putExtra("decode_type", "software");
                        //如果本地有视频用本地的视频，没有的话就用网络来的视频
                        String videoFileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                        // File name is the text after the last slash of videoUrl, e.g. …/v/a.mp4
                        // gives a.mp4, looked up as ShenHeYuan/a.mp4 under external storage; a URL
                        // with no slash is used whole as the name.
                        String filePathDir = Environment.getExternalStorageDirectory() + "/"
                                + "ShenHeYuan/" + videoFileName;
                        File fileNew = new File(filePathDir);
                        // An existing local file wins; otherwise the remote URL is passed to the
                        // player as videoPath.
                        if (fileNew.exists()) {
                            intent.putExtra("videoPath", filePathDir);
                        } else {
                            intent.putExtra("videoPath", videoUrl);
                        }
                        context.startActivity(intent);
                    } else {

                        //先判断是否登录，如果已经登了但没有权限，提示帮助，否则提示登录
                        String userId = (String) SPreferencesmyy.getData(context, "user_userID", "");
                        if (TextUtils.isEmpty(userId)) {
                            CustomDialog dialog = new CustomDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("本内容有权限，至少是会员")
                                    .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intentoginRegister = new Intent(context, LoginAndRegisterActivity.class);
                                            context.startActivity(intentoginRegister);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            dialog.show();


                        } else {
                            // Unlike the news path, a logged-in user without access gets a fixed
                            // message instead of the server's msg.
                            CustomDialog dialog = new CustomDialog.Builder(context)
                                    .setTitle("提示")
                                    .setMessage("你无权浏览，请查看帮助")
                                    .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intentHelpCenter = new Intent(context, ChainWebViewDetailActivity.class);
                                            intentHelpCenter.putExtra("chainLoadurl", "http://help.example/3g/diy.asp?id=28");
                                            intentHelpCenter.putExtra("chainTitle", "帮助");
                                            context.startActivity(intentHelpCenter);
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            dialog.show();
                        }


                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                NewsDbHelper.dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                NewsDbHelper.dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                NewsDbHelper.dismissProgressDialog();
            }
        });
    }

    /**
     * 加载数据中的进度条Dialog
     *
     * @param showMsg
     * @param mContext
     */
    public static void showProgressDialog(String showMsg, Context mContext) {
        // The first call builds the dialog, sets its text to showMsg or to 加载中... when showMsg is
        // empty, starts the spinner and shows it.
        if (myyProgressDialog == null) {
            myyProgressDialog = new Dialog(mContext, R.style.myy_progress_dialog);
            myyProgressDialog.setContentView(R.layout.myy_progress_dialog);
            // Back and outside touch only hide the dialog; the static fields stay set until
            // dismissProgressDialog runs.
            myyProgressDialog.setCancelable(true);
            myyProgressDialog.setCanceledOnTouchOutside(true);
            // Transparent window background so only the layout's own content is visible.
            myyProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView tvLoadingMsg = (TextView) myyProgressDialog.findViewById(R.id.id_tv_loadingmsg);
            ivMyyProgress = (ImageView) myyProgressDialog.findViewById(R.id.ivMyyProgress);
            animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_dialog_progressbar);
            ivMyyProgress.setAnimation(animation);
            if (!TextUtils.isEmpty(showMsg)) {
                tvLoadingMsg.setText(showMsg);
            } else {
                tvLoadingMsg.setText("加载中...");
            }


            myyProgressDialog.show();
        } else {
            // A dialog that exists but is hidden, e.g. after an outside touch, is shown again; its
            // text stays as set at creation and showMsg is ignored.
            if (!myyProgressDialog.isShowing()) {
                // Animation and image view are reloaded if null before the spinner is reattached
                // and the dialog shown.
                if (animation == null)
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.loading_dialog_progressbar);
                if (ivMyyProgress == null)
                    ivMyyProgress = (ImageView) myyProgressDialog.findViewById(R.id.ivMyyProgress);

                ivMyyProgress.setAnimation(animation);
                myyProgressDialog.show();
            }
        }
    }


    /**
     * 隐藏加载进度条Dialog
     */
    public static void dismissProgressDialog() {
        if (mHandler != null) {
            // Posting moves the teardown onto the Handler's thread, so callbacks may call this
            // from any thread; the dialog is checked when the task runs, not when it is posted.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (myyProgressDialog != null) {
                        if (myyProgressDialog.isShowing()) {
                            myyProgressDialog.dismiss();
                        }
                        // Clearing the dialog and its parts makes the next showProgressDialog
                        // build a new dialog with the caller's Context instead of reusing one
                        // bound to an earlier screen.
                        myyProgressDialog = null;
                        animation = null;
                        ivMyyProgress = null;
                    }
                }
            });
        }
    }
}
