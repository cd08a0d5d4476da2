package com.oblarel.NewCloudApp.jiuwei37726.activity;

import com.oblarel.NewCloudApp.jiuwei37726.dataclass.OnlineClassDataClass;
import com.oblarel.NewCloudApp.jiuwei37726.play.NEVideoPlayerActivity;

/**
 * Plays a news video: the list item comes in the "videInfo" extra and its ks_Video is the address.
 */
public class PlayVideoActivity extends NEVideoPlayerActivity {

    private OnlineClassDataClass.OnlineClassListArtice getVideoInfo() {
        // The key "videInfo" must match the sender's spelling exactly.
        return (OnlineClassDataClass.OnlineClassListArtice) getIntent().getSerializableExtra("videInfo");
    }

    @Override
    protected String getVideoPath() {
        OnlineClassDataClass.OnlineClassListArtice info = getVideoInfo();
        // Returns null when the extra is missing.
        return info == null ? null : info.ks_Video;
    }

    @Override
    protected String getVideoTitle() {
        OnlineClassDataClass.OnlineClassListArtice info = getVideoInfo();
        // A missing item or title gives an empty title, never null.
        return info == null || info.title == null ? "" : info.title;
    }
}
