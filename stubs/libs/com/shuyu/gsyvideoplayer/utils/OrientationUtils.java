// Stand-in for com.shuyu OrientationUtils (not served by Maven Central): the stand-in player has no fullscreen mode, so nothing rotates.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;

public class OrientationUtils {
    public OrientationUtils(Activity activity, GSYVideoPlayer gsyVideoPlayer) {
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
    }

    public void releaseListener() {
    }
}
