// Stand-in for com.shuyu GSYVideoModel (not served by Maven Central): one play-list entry.
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {
    private final String url, title;

    public GSYVideoModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
