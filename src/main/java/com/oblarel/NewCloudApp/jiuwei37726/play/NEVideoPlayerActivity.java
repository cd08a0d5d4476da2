/*
 * Plays one video from an intent extra and keeps the position across pause and resume. onCreate
 * binds the views, sets the title from the last segment of the path, and closes at once on an
 * empty path. It then adds seek controls unless the media type is "live", and hands the path to
 * the VideoView, which starts playing from its prepared callback. onPause records the position,
 * onResume seeks back to it, and onDestroy stops playback.
 */
package com.oblarel.NewCloudApp.jiuwei37726.play;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblarel.NewCloudApp.jiuwei37726.R;
import com.oblarel.NewCloudApp.jiuwei37726.activity.BaseActivity;

/**
 * Video player on Android's VideoView. Extras: "videoPath" (a local file path or a URL) and
 * "media_type" ("live" plays without seek controls, "videoondemand" with them).
 */
public class NEVideoPlayerActivity extends BaseActivity {
    private ImageView ivCommonTitleBack;
    private TextView tvCommonTitle;
    private VideoView videoView;
    /**
     * Last playback position in milliseconds, saved in onPause; 0 means nothing to restore.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ne_video_player);
        ivCommonTitleBack = (ImageView) findViewById(R.id.ivCommonTitleBack);
        tvCommonTitle = (TextView) findViewById(R.id.tvCommonTitle);
        videoView = (VideoView) findViewById(R.id.videoView);
        tvCommonTitle.setVisibility(View.VISIBLE);
        // The title is the text after the last "/": "/sdcard/v/clip.mp4" gives "clip.mp4"; a path
        // with no slash is used whole, and null gives "".
        tvCommonTitle.setText(getVideoTitle());
        ivCommonTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getVideoPath();
        // A null or empty path shows a toast and finishes; the return stops the listeners and the
        // source from being set.
        if (TextUtils.isEmpty(path)) {
            showToast("视频地址无效");
            finish();
            return;
        }
        // Calling equals on the literal handles a missing extra; null or any value other than
        // "live" gets controls.
        if (!"live".equals(getIntent().getStringExtra("media_type"))) {
            MediaController controller = new MediaController(this);
            controller.setAnchorView(videoView);
            videoView.setMediaController(controller);
        }
        // The VideoView prepares the source asynchronously, so playback starts only once it is
        // ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频播放失败");
                // Returning true marks the error as handled, so the media player does not go on to
                // call a completion callback.
                return true;
            }
        });
        // A path starting with "/" is opened as a local file; anything else, such as an http or
        // content URI, is parsed as a Uri.
        if (path.startsWith("/")) {
            videoView.setVideoPath(path);
        } else {
            videoView.setVideoURI(Uri.parse(path));
        }
    }

    protected String getVideoPath() {
        return getIntent().getStringExtra("videoPath");
    }

    protected String getVideoTitle() {
        String path = getVideoPath();
        return path == null ? "" : path.substring(path.lastIndexOf("/") + 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved only while the video is playing; if it was already paused,
        // mPosition keeps its earlier value.
        if (videoView != null && videoView.isPlaying()) {
            mPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after create, mPosition is 0, so nothing runs here and playback
        // waits for onPrepared.
        if (videoView != null && mPosition > 0) {
            videoView.seekTo(mPosition);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Stops playback and releases the media player before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
