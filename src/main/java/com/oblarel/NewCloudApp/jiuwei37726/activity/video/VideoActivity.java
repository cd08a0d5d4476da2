/*
 * Shows one video entry taken from a list passed in by intent: it plays the entry in a GSY list
 * player and offers three tabbed fragments (directory, introduction, notes), a favorite toggle, a
 * share dialog and a cache entry point. onCreate reads the list and index, splits the chosen
 * entry's episode string, and hands the pieces to the fragments and the player. A click in the
 * directory rebuilds the playlist through player() and starts it. Favorite state is read from the
 * server on resume and after each episode change, and the same request with mode 2 also toggles
 * it. Share results come back as Handler message codes, and caching first checks server app
 * settings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.activity.video;

import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;
import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.DirectoryFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.IntroduceFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.RecordFragment;
import com.oblarel.NewCloudApp.jiuwei37726.main.MainActicityBottomMenu;
import com.oblarel.NewCloudApp.jiuwei37726.model.AppSetModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.OnlineModel;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringModel;
import com.oblarel.NewCloudApp.jiuwei37726.net.HttpRuselt;
import com.oblarel.NewCloudApp.jiuwei37726.net.MyOkHttp;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPUtils;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.VideoShareManager;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.NoSwipeViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VideoActivity extends BaseActivity {
    /**
     * Tab pages in tab order: directory, introduction, notes. getPageTitle in VideoAdapter relies
     * on this order.
     */
    private List<Fragment> frags = new ArrayList<>();
    private TabLayout mTabLayout;
    private NoSwipeViewPager mViewPager;
    private VideoAdapter adapter;

    private OrientationUtils orientationUtils;
    /**
     * Playlist player whose list is rebuilt by every player() call.
     */
    private ListGSYVideoPlayer mPlayer;
    /**
     * URL of the episode currently loaded. It starts as the first episode's URL and is replaced on
     * each directory click.
     */
    private String moovieUrl;
    private String pictureUrl;
    /**
     * Optional clip URL played before the first episode. It is read once from the selected entry.
     */
    private String prePlayAdPic;
    private boolean isPause;

    private TextView quzuoti;
    private TextView hit;
    /**
     * Replaced in onCreate by the "video" extra, and indexed by position everywhere afterwards.
     */
    private List<OnlineModel.DataBean> mList = new ArrayList<>();
    /**
     * Index into mList of the entry shown. It defaults to 0 when the extra is absent, and every
     * mList.get(position) requires it to be in range.
     */
    private int position;
    /**
     * Share panel view. It is inflated on the first share click and reused by the dialog after
     * that.
     */
    private View mNewsShareView;
    private DialogView mDialogView;
    private LinearLayout llQzoneShare;
    private LinearLayout llFriendShare;
    private LinearLayout llWeiXinShare;
    private LinearLayout llSinaShare;
    private LinearLayout llQqShare;
    private RelativeLayout rlShareDialogView;
    private TextView tvCloseShareView;
    private VideoShareManager mShareManager;
    private TextView collect;
    private LinearLayout video_coolect;
    private ImageView icon_messagecoumnet1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Intent intent = getIntent();
        // Precondition: the intent must carry a non-null serializable list under "video". Without
        // it the next mList.get call fails.
        mList = (List<OnlineModel.DataBean>) intent.getSerializableExtra("video");
        position = intent.getIntExtra("position", 0);
        pictureUrl = intent.getStringExtra("picture");
        // The episode string uses "|||" to separate episodes. For example "A§u1|||B§u2" gives the
        // array {"A§u1", "B§u2"}, which goes whole to the directory fragment.
        String[] split = mList.get(position).getMovieUrls().split("\\|\\|\\|");
        // Splits the first episode on "§". With "A§u1", ss[0] is "A" and ss[1] is "u1". The entry
        // needs at least one "§", or reading ss[1] below throws.
        final String[] ss = split[0].split("\\§");
        DirectoryFragment directoryFragment = new DirectoryFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("directory", split);
        bundle.putString("title", mList.get(position).getTitle());
        directoryFragment.setArguments(bundle);
        RecordFragment recordFragment = new RecordFragment();
        Bundle bundle1 = new Bundle();
        // The notes fragment gets the entry id and its score string. The introduction fragment
        // gets the id and content text.
        bundle1.putInt("InfoID", mList.get(position).getId());
        bundle1.putString("source", mList.get(position).getScore());
        recordFragment.setArguments(bundle1);
        IntroduceFragment introduce = new IntroduceFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("InfoID", mList.get(position).getId());
        bundle2.putString("movieContent", mList.get(position).getMovieContent());

        introduce.setArguments(bundle2);
        frags.add(directoryFragment);
        frags.add(introduce);
        frags.add(recordFragment);

        video_coolect = (LinearLayout) findViewById(R.id.video_coolect);
        collect = (TextView) findViewById(R.id.video_menu12);
        // Mode 2 asks the server for the current state and then toggles it. See isCollet.
        video_coolect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCollet(mList.get(position).getId(), 2);
            }
        });

        quzuoti = (TextView) findViewById(R.id.quzuoti);
        mTabLayout = (TabLayout) findViewById(R.id.video_tablayout);
        mViewPager = (NoSwipeViewPager) findViewById(R.id.video_viewpager);


        // Three pages with a limit of 3 keeps all fragments alive, so switching tabs does not
        // recreate the directory fragment or its click listener.
        mViewPager.setOffscreenPageLimit(3);
        adapter = new VideoAdapter(getSupportFragmentManager(), frags);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

        hit = (TextView) findViewById(R.id.hit);
        // The hit count is shown with "次" appended (times), e.g. 120 becomes "120次".
        hit.setText(mList.get(position).getHits() + "次");

        mPlayer = (ListGSYVideoPlayer) findViewById(R.id.video);

        prePlayAdPic = mList.get(position).getPrePlayAdPic();
        // The first episode's URL becomes the initial playback source.
        moovieUrl = ss[1];
        // Directory clicks give the URL of the chosen episode and its index. Only index 0 uses
        // type 1, which can put the pre-play clip in front of it. All other episodes play straight
        // away.
        directoryFragment.setOnUrlClickListener(new DirectoryFragment.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url, String title, int positon) {
                moovieUrl = url;
                if (positon == 0) {
                    player(moovieUrl, "", 1);
                } else {
                    player(moovieUrl, "", 2);
                }
                mPlayer.startPlayLogic();
                // After an episode change this only refreshes the favorite icon (mode 1) and
                // changes nothing on the server.
                isCollet(mList.get(position).getId(), 1);
            }
        });
        Log.d("sss", moovieUrl);
        // Loads the first episode with the pre-play clip if there is one. It does not start
        // playback; the player waits for the user.
        player(moovieUrl, "", 1);

        //分享部分
        mShareManager = new VideoShareManager();
        // One listener serves the cache button, the share button and every button in the share
        // panel, told apart by view id.
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llFriendShare://微信朋友圈分享
                        showToast("正在跳转微信朋友圈分享");
                        // Every share call gets the handler, so the outcome can come back as
                        // message codes 200, 201 or 202. Title and link come from the first
                        // episode, not the one playing now.
                        mShareManager.shareToWechatMoments(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llQqShare:
                        showToast("跳转分享");
                        mShareManager.shareToQQ(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llQzoneShare:
                        showToast("Qzone分享");
                        mShareManager.shareToQzne(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llSinaShare:
                        showToast("SinaShare分享");
                        // This target gets only the link and picture, without the text before "§".
                        mShareManager.shareToSinaWeibo(handler, ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llWeiXinShare://微信分享
                        showToast("正在跳转微信分享");
                        mShareManager.shareToWechat(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    // Passes the whole episode array so the cache screen can list every episode.
                    case R.id.video_cun:
                        getAppSet(split);
                        break;
                    case R.id.video_share:
                        // The panel is built once. Its buttons register this same listener, so
                        // their clicks come back into this switch.
                        if (mNewsShareView == null) {
                            mNewsShareView = getLayoutInflater().inflate(R.layout.item_share_view, null);
                            tvCloseShareView = (TextView) mNewsShareView.findViewById(R.id.tvCloseShareView);
                            llQqShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQqShare);
                            llSinaShare = (LinearLayout) mNewsShareView.findViewById(R.id.llSinaShare);
                            llWeiXinShare = (LinearLayout) mNewsShareView.findViewById(R.id.llWeiXinShare);
                            llFriendShare = (LinearLayout) mNewsShareView.findViewById(R.id.llFriendShare);
                            llQzoneShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQzoneShare);
                            llQqShare.setOnClickListener(this);
                            llSinaShare.setOnClickListener(this);
                            llWeiXinShare.setOnClickListener(this);
                            llFriendShare.setOnClickListener(this);
                            llQzoneShare.setOnClickListener(this);
                            rlShareDialogView = (RelativeLayout) mNewsShareView.findViewById(R.id.rlShareDialogView);
                            tvCloseShareView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialogView.dismiss();
                                }
                            });
                            // The panel background has no matching case in the switch, so a click
                            // on it does nothing.
                            rlShareDialogView.setOnClickListener(this);
                        }
                        // The dialog is created lazily around the panel, and each share click
                        // toggles it between shown and dismissed.
                        if (mDialogView == null) {
                            mDialogView = new DialogView(VideoActivity.this, mNewsShareView);
                        }
                        if (mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        } else {
                            mDialogView.show();
                        }

                        break;
                }

            }
        };
        findViewById(R.id.video_cun).setOnClickListener(shareListener);
        findViewById(R.id.video_share).setOnClickListener(shareListener);



        quzuoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main menu screen on tab item 3.
                Intent intent = new Intent(mContext, MainActicityBottomMenu.class);
                intent.putExtra("chioceitem", 3);
                startActivity(intent);

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, not just mPlayer. This is needed when the activity closes, or
        // playback and decoders stay held.
        GSYVideoPlayer.releaseAllVideos();
        // Only the latest OrientationUtils is kept, because player() replaces it on every call.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the activity leaves the foreground. onResume does not restart it.
        mPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the favorite state again (mode 1) each time the screen returns, so the icon
        // matches changes made elsewhere.
        isCollet(mList.get(position).getId(), 1);
    }

    /**
     * Builds a new playlist and sets up the player from scratch. Type 1 with a non-empty
     * prePlayAdPic gives [clip, url]. Type 2, or an empty clip, gives [url]. Playback is set to
     * begin at index 0, so the clip, when present, plays first.
     */
    public void player(String moovieUrl, String title, int type) {
        List<GSYVideoModel> modelList = new ArrayList<>();
        //视频列表
        if (type == 1 && !TextUtils.isEmpty(prePlayAdPic)) {
            GSYVideoModel gsyVideoModel = new GSYVideoModel(prePlayAdPic, title);
            modelList.add(gsyVideoModel);
        }
        GSYVideoModel gsyVideoModel2 = new GSYVideoModel(moovieUrl, title);
        modelList.add(gsyVideoModel2);
        // The title argument is always "" in this class, so the player shows no title.
        mPlayer.setUp(modelList, true, 0, title);

        //开启触摸
        mPlayer.setIsTouchWiget(true);
        //全屏时锁定横屏
        mPlayer.setLockLand(true);
        //设置是否需要弹出wifi提示
        mPlayer.setNeedShowWifiTip(true);
        //设置返回键
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置返回键点击
        mPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //初始化屏幕旋转类
        orientationUtils = new OrientationUtils(this, mPlayer);
        //不需要屏幕旋转
        orientationUtils.setEnable(false);

        //开启触摸
        mPlayer.setIsTouchWiget(true);
        //不设置旋转
        mPlayer.setRotateViewAuto(false);
        //不锁定横屏
        mPlayer.setLockLand(false);
        //不需要全屏动画效果
        mPlayer.setShowFullAnimation(false);
        //需要锁屏
        mPlayer.setNeedLockFull(true);
        //拖动进度比例
        mPlayer.setSeekRatio(1);

        // Fullscreen first switches orientation through orientationUtils, then opens the player's
        // fullscreen window.
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                mPlayer.startWindowFullscreen(VideoActivity.this, false, false);
            }
        });

        //全屏时锁定横屏
        mPlayer.setLockLand(true);
        //全屏缩放动画
        mPlayer.setShowFullAnimation(true);
    }

    /**
     * Shows the prebuilt fragments with no copy of the list, so it must stay in the order the
     * titles assume.
     */
    private class VideoAdapter extends FragmentPagerAdapter {
        private List<Fragment> frags;

        private VideoAdapter(FragmentManager fm, List<Fragment> frags) {
            super(fm);
            this.frags = frags;
        }

        @Override
        public Fragment getItem(int position) {
            return frags.get(position);
        }

        @Override
        public int getCount() {
            return frags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "目录";
                case 1:
                    return "介绍";
                case 2:
                    return "笔记";
                default:
                    // Any index past 2 has no title.
                    return null;
            }
        }
    }


    /**
     * Sends the favorite request for the entry under channel 7, with the stored user token as a
     * header. The server response is ignored. isCollet calls this only in mode 2, after the server
     * has reported the current state.
     */
    private void doCollet(int ProID, int id) {
        RequestParams params = new RequestParams(CommonUrl.USERFAVORITE);
        //请求头带上token
        params.addHeader("token", (String) SPreferencesmyy.getData(VideoActivity.this, "user_token", ""));
        params.addParameter("ProID", ProID);
        params.addParameter("ChannelID", 7);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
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

    /**
     * Mode 1 only sets the icon from the server's state. Mode 2 also calls doCollet and sets the
     * icon to the state after the toggle. If the msg is "收藏" and the mode is 2, the result is a
     * "success" toast, doCollet, and the checked icon; in mode 1 the same msg gives the other
     * icon. Any other msg changes nothing.
     */
    private void isCollet(final int ProID, final int id) {
        RequestParams params = new RequestParams(CommonUrl.USERISFAVORITE);
        //请求头带上token
        params.addHeader("token", (String) SPreferencesmyy.getData(VideoActivity.this, "user_token", ""));
        params.addParameter("ProID", ProID);
        params.addParameter("ChannelID", 7);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                StringModel stringModel = gson.fromJson(result, StringModel.class);
                // Reads the message field of the parsed response. A null msg or a body that is not
                // JSON fails here on the UI thread.
                if (stringModel.getMsg().equals("收藏")) {
                    if (id == 2) {
                        showToast("收藏成功");
                        doCollet(ProID, 7);
                        // icon_messagecoumnet1 is not looked up here: BaseActivity.setContentView
                        // injects it from the layout's view of the same id.
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_check);
                    } else {
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_ischeck);
                    }
                } else if (stringModel.getMsg().equals("取消收藏")) {
                    if (id == 2) {
                        showToast("取消收藏");
                        doCollet(ProID, 7);
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_ischeck);
                    } else {
                        icon_messagecoumnet1.setImageResource(R.drawable.shoucang_check);
                    }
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

    /**
     * Turns share result codes into toasts: 200 success, 201 failure, 202 cancelled. Any other
     * code shows nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) {
                showToast("分享成功");
            }
            if (msg.what == 201) {
                showToast("分享失败");
            }
            if (msg.what == 202) {
                showToast("分享取消");
            }

        }
    };

    /**
     * 获取设置信息
     */
    public void getAppSet(final String[] sss) {
        showProgressDialog();
        MyOkHttp.getInstance().getData(mContext, CommonUrl.APPSETING, new HashMap<String, Object>(), new HttpRuselt() {
            @Override
            public void setString(String result) {
                dismissProgressDialog();
                Gson gson = new Gson();
                AppSetModel appSetModel = gson.fromJson(result, AppSetModel.class);
                // Status 1 stores the pay account and the cache flag in SPUtils. Any other status
                // only closes the dialog.
                if (appSetModel.getStatus() == 1) {
                    SPUtils.put("user_payAccount", appSetModel.getData().getPayAccount());
                    SPUtils.put("user_huancun", appSetModel.getData().getHuancun());
                    // Only a cache flag of exactly "1" opens VideoCacheActivity with all episodes
                    // and the title. Any other value shows a no-permission toast.
                    if (appSetModel.getData().getHuancun().equals("1")) {
                        Intent intent = new Intent(VideoActivity.this, VideoCacheActivity.class);
                        intent.putExtra("info", sss);
                        intent.putExtra("title", mList.get(position).getTitle());
                        startActivity(intent);
                    } else {
                        showToast("您没有权限缓存视频");
                    }
                }
            }

            @Override
            public void seterr(Throwable err) {
                dismissProgressDialog();
            }
        });

    }

}
