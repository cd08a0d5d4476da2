/*
 * Plays one course's video episodes in a list player and shows three tabs below it for the
 * directory, the introduction and the notes. onCreate parses the course list from the "video"
 * intent extra and picks the course at the "position" extra. It then splits that course's episode
 * string, hands the pieces to the fragments and starts the first episode through player(). Tapping
 * an episode in DirectoryFragment calls player() again with the new URL. The share, cache and
 * favourite buttons all read the same course and first-episode parts, share results come back as
 * messages on handler, and the favourite button first asks isCollet for the status, which then
 * calls doCollet.
 */
package com.oblarel.NewCloudApp.newApp.activity.my;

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
import com.oblarel.NewCloudApp.jiuwei37726.activity.video.VideoCacheActivity;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.DirectoryFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.IntroduceFragment;
import com.oblarel.NewCloudApp.jiuwei37726.fragement.newfragment.RecordFragment;
import com.oblarel.NewCloudApp.jiuwei37726.model.StringModel;
import com.oblarel.NewCloudApp.jiuwei37726.util.SPreferencesmyy;
import com.oblarel.NewCloudApp.jiuwei37726.util.VideoShareManager;
import com.oblarel.NewCloudApp.jiuwei37726.view.DialogView;
import com.oblarel.NewCloudApp.jiuwei37726.view.NoSwipeViewPager;
import com.oblarel.NewCloudApp.newApp.activity.bean.F1Data;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyVideoActivity extends BaseActivity {

    /**
     * Pager pages in tab order: directory, introduction, notes; the adapter holds this same list,
     * so its order must match getPageTitle.
     */
    private List<Fragment> frags = new ArrayList<>();
    private TabLayout mTabLayout;
    private NoSwipeViewPager mViewPager;
    private VideoAdapter adapter;
    private ListGSYVideoPlayer mPlayer;
    private boolean isPause;
    /**
     * A new instance is made on each player() call; the fullscreen button and onDestroy use
     * whichever was made last.
     */
    private OrientationUtils orientationUtils;
    /**
     * URL of the loaded episode; it starts as the first episode's URL and changes on each
     * directory click.
     */
    private String moovieUrl;
    private String pictureUrl;
    private TextView collect;
    private TextView hit;
    /**
     * Courses parsed from the intent extra; onCreate replaces this list, so the empty list is only
     * a starting value.
     */
    private List<F1Data.DataBean.LearnBean> mList = new ArrayList<>();
    /**
     * Index into mList of the shown course, from the "position" extra (0 when absent); every
     * course lookup in this class uses it.
     */
    private int position;
    private LinearLayout mVideoCun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        mVideoCun = (LinearLayout) findViewById(R.id.video_cun);
        // The cache entry shows only when the stored user_vip flag is exactly "1"; a missing value
        // defaults to "0" and hides it.
        String user_vip = (String) SPreferencesmyy.getData(mContext, "user_vip", "0");
        if (user_vip.equals("1")){
            mVideoCun.setVisibility(View.VISIBLE);
        }else {
            mVideoCun.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        String video = intent.getStringExtra("video");
        Gson gson = new Gson();
        // The extra is the JSON of the whole course list; with no extra, fromJson returns null and
        // the getData call on the next line throws.
        F1Data f1Data = gson.fromJson(video, F1Data.class);
        mList = f1Data.getData().getLearn();
        position = intent.getIntExtra("position", 0);
        pictureUrl = intent.getStringExtra("picture");
        // The movie field holds episodes joined by "|||", and each episode is "name§url". position
        // picks the course; playback starts at its first episode.
        String[] split = mList.get(position).getMovieUrls().split("\\|\\|\\|");
        // For a field "A§u1|||B§u2", split is ["A§u1", "B§u2"] and ss is ["A", "u1"]; ss[0]
        // becomes the share title and ss[1] both the first URL to play and the shared URL.
        String[] ss = split[0].split("\\§");
        DirectoryFragment directoryFragment = new DirectoryFragment();
        Bundle bundle = new Bundle();
        // The directory tab gets every episode entry still in "name§url" form, plus the course
        // title.
        bundle.putStringArray("directory", split);
        bundle.putString("title", mList.get(position).getTitle());
        directoryFragment.setArguments(bundle);
        RecordFragment recordFragment = new RecordFragment();
        Bundle bundle1 = new Bundle();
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
        collect = (TextView) findViewById(R.id.video_menu12);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the favourite round trip with the current course id; isCollet reads the
                // status and then calls doCollet.
                isCollet(mList.get(position).getId(), 7);
            }
        });
        mTabLayout = (TabLayout) findViewById(R.id.video_tablayout);
        mViewPager = (NoSwipeViewPager) findViewById(R.id.video_viewpager);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
        adapter = new VideoAdapter(getSupportFragmentManager(), frags);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        hit = (TextView) findViewById(R.id.hit);
        // Hit count, shown with the suffix meaning "times".
        hit.setText(mList.get(position).getHits() + "次");
        mPlayer = (ListGSYVideoPlayer) findViewById(R.id.video);
        moovieUrl = ss[1];
        directoryFragment.setOnUrlClickListener(new DirectoryFragment.OnUrlClickListener() {
            @Override
            public void onUrlClick(String url, String title, int position) {
                moovieUrl = url;
                if (position == 0) {
                    player(moovieUrl, "", 1);
                } else {
                    player(moovieUrl, "", 2);
                }
                mPlayer.startPlayLogic();
            }
        });
        Log.d("sss", moovieUrl);
        // The first load uses type 1, so the first episode plays after the course's pre-play ad
        // when one is set.
        player(moovieUrl, "", 1);
        initShare();
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.video_cun:
                        Intent intent = new Intent(MyVideoActivity.this, VideoCacheActivity.class);
                        // The cache screen receives the full episode array in "name§url" form, not
                        // just the episode that is playing.
                        intent.putExtra("info", split);
                        intent.putExtra("title",mList.get(position).getTitle());
                        startActivity(intent);
                        break;
                    case R.id.video_share:
                        // The share panel is inflated and wired only once; later clicks reuse it
                        // and just toggle the dialog.
                        if (mNewsShareView == null) {
                            mNewsShareView = MyVideoActivity.this.getLayoutInflater().inflate(R.layout.item_share_view, null);
                            tvCloseShareView = (TextView) mNewsShareView.findViewById(R.id.tvCloseShareView);
                            llQqShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQqShare);
                            llSinaShare = (LinearLayout) mNewsShareView.findViewById(R.id.llSinaShare);
                            llWeiXinShare = (LinearLayout) mNewsShareView.findViewById(R.id.llWeiXinShare);
                            llFriendShare = (LinearLayout) mNewsShareView.findViewById(R.id.llFriendShare);
                            llQzoneShare = (LinearLayout) mNewsShareView.findViewById(R.id.llQzoneShare);

                            // The share rows use this same listener, so their clicks come back
                            // into this switch under their own ids.
                            llQqShare.setOnClickListener(this);
                            llSinaShare.setOnClickListener(this);
                            llWeiXinShare.setOnClickListener(this);
                            llFriendShare.setOnClickListener(this);
                            llQzoneShare.setOnClickListener(this);

                            rlShareDialogView = (RelativeLayout) mNewsShareView.findViewById(R.id.rlShareDialogView);
                            tvCloseShareView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mDialogView.dismiss();
                                }
                            });
                            rlShareDialogView.setOnClickListener(this);
                        }

                        if (mDialogView == null) {
                            mDialogView = new DialogView(MyVideoActivity.this, mNewsShareView);
                        }
                        // Clicking share again while the dialog is open closes it.
                        if (!mDialogView.isShowing()) {
                            mDialogView.show();
                        } else {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llWeiXinShare:
                        showToast("正在跳转微信分享");
                        // Every share call passes handler for its result; the title and URL shared
                        // are always the first episode's (ss), whichever episode is playing.
                        mShareManager.shareToWechat(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing())
                            mDialogView.dismiss();
                        break;
                    case R.id.llFriendShare:
                        showToast("正在跳转微信朋友圈分享");
                        mShareManager.shareToWechatMoments(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing()) {
                            mDialogView.dismiss();
                        }
                        break;
                    case R.id.llQqShare:
                        showToast("跳转分享");
                        mShareManager.shareToQQ(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing())
                            mDialogView.dismiss();
                        break;
                    case R.id.llSinaShare:
                        showToast("SinaShare分享");
                        // This target is given only the URL and the picture, with no title.
                        mShareManager.shareToSinaWeibo(handler, ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing())
                            mDialogView.dismiss();
                        break;
                    case R.id.llQzoneShare:
                        showToast("Qzone分享");
                        mShareManager.shareToQzne(handler, ss[0], "", ss[1], pictureUrl);
                        if (mDialogView != null && mDialogView.isShowing())
                            mDialogView.dismiss();
                        break;
                }
            }
        };
        findViewById(R.id.video_cun).setOnClickListener(click);
        findViewById(R.id.video_share).setOnClickListener(click);
    }


    private DialogView mDialogView;
    private View mNewsShareView;
    private TextView tvCloseShareView;
    private LinearLayout llQqShare;
    private LinearLayout llSinaShare;
    private LinearLayout llWeiXinShare;
    private LinearLayout llFriendShare;
    private LinearLayout llQzoneShare;
    private VideoShareManager mShareManager;
    private RelativeLayout rlShareDialogView;

    private void initShare() {
        mShareManager = new VideoShareManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player of the library, not only mPlayer, when the screen closes.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing together with the activity stops playback from going on in the background.
        mPlayer.onVideoPause();
    }

    /**
     * Turns share result codes into toasts: 200 success, 201 failure, 202 cancelled; other codes
     * are ignored.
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
     * Builds a playlist for one episode and sets up the player again; type 1 puts the course's
     * pre-play ad first when that field is non-empty. Example: type 1 with an ad gives [ad,
     * episode] and play starts at index 0, the ad; type 2, or an empty ad field, gives [episode].
     * Every call here passes "" as the title.
     */
    public void player(String moovieUrl, String title, int type) {
        List<GSYVideoModel> modelList = new ArrayList<>();
        if (type == 1 && !TextUtils.isEmpty(mList.get(position).getPrePlayAdPic())) {
            GSYVideoModel gsyVideoModel = new GSYVideoModel(mList.get(position).getPrePlayAdPic(), title);
            modelList.add(gsyVideoModel);
        }
        modelList.add(new GSYVideoModel(moovieUrl, title));
        mPlayer.setUp(modelList, true, 0, title);
        mPlayer.setIsTouchWiget(true);
        mPlayer.setLockLand(true);
        mPlayer.setNeedShowWifiTip(true);
        mPlayer.getBackButton().setVisibility(View.VISIBLE);
        //增加返回按钮
        mPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Auto-rotation is turned off, so landscape only comes from the fullscreen button, which
        // uses this instance.
        orientationUtils = new OrientationUtils(this, mPlayer);
        //设置旋转
        orientationUtils.setEnable(false);
        mPlayer.setIsTouchWiget(true);

        //设置自动旋转
        mPlayer.setRotateViewAuto(false);
        // Several setters run more than once in this method and the last call wins, so lock-land
        // and the fullscreen animation both end up true.
        mPlayer.setLockLand(false);
        mPlayer.setShowFullAnimation(false);
        mPlayer.setNeedLockFull(true);
        //滑动快进的比例
        mPlayer.setSeekRatio(1);
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                mPlayer.startWindowFullscreen(MyVideoActivity.this, false, false);
            }
        });
        mPlayer.setLockLand(true);
        mPlayer.setShowFullAnimation(true);
        mPlayer.startPlayLogic();
    }

    /**
     * Serves the shared fragment list as pages; titles exist only for pages 0 to 2 and later pages
     * get null, so adding a fragment needs a new title case.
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
            }
            return null;
        }
    }

    //添加视频收藏
    private void doCollet(int ProID, int id) {
        // Posts the course id with channel 7 and the stored login token (empty when there is
        // none); the reply and any error are not read, so the user gets no feedback from this
        // call.
        RequestParams params = new RequestParams(CommonUrl.USERFAVORITE);
        params.addHeader("token", (String) SPreferencesmyy.getData(MyVideoActivity.this, "user_token", ""));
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查询是否添加视频收藏
    private void isCollet(int ProID, int id) {
        // Asks the server for the favourite status of this course with the same token and channel;
        // only the msg field of the reply is used.
        RequestParams params = new RequestParams(CommonUrl.USERISFAVORITE);
        params.addHeader("token", (String) SPreferencesmyy.getData(MyVideoActivity.this, "user_token", ""));
        params.addParameter("ProID", ProID);
        params.addParameter("ChannelID", 7);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                StringModel stringModel = gson.fromJson(result, StringModel.class);
                // The msg picks the toast: "收藏" shows a success toast and "取消收藏" a cancel toast,
                // and both then post doCollet for the same course; any other msg does nothing, and
                // a reply with no msg throws at equals.
                if (stringModel.getMsg().equals("收藏")) {
                    showToast("收藏成功");
                    doCollet(ProID, 7);
                } else if (stringModel.getMsg().equals("取消收藏")) {
                    showToast("取消收藏");
                    doCollet(ProID, 7);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
