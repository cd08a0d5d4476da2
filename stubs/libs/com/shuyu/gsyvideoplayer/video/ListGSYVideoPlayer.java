// Stand-in for com.shuyu ListGSYVideoPlayer (not served by Maven Central): shows the play-list entry it is set up with.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.List;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {
    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, Object... objects) {
        if (url == null || position < 0 || position >= url.size()) return false;
        GSYVideoModel model = url.get(position);
        return setUp(model.getUrl(), cacheWithPlay, null, model.getTitle());
    }
}
