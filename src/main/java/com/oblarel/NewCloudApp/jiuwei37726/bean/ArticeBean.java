/*
 * Holds one article record as a mutable Serializable value object, with one getter and one setter
 * per field and no logic of its own. OnlineClass keeps a list of these in listArtice. Nothing here
 * validates or converts a value, so each getter returns exactly what the last setter stored.
 * Fields that were never set keep Java defaults: null for the strings, and 0 for comment,
 * avgscore, ks_app and lastHitsTime.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;

/**
 * Description:详情页bean类
 */
public class ArticeBean implements Serializable {
    /**
     * id is a String here, but in CourseDetailsBean.DataBean id is an int, so code that moves an
     * id between the two must convert it. A non-numeric id string would then fail to parse.
     */
    private String id;
    private String title;
    private String fullTitle;//全标题
    private String intro;
    /**
     * comment, avgscore and ks_app are primitive ints, so a record that never had them set reads
     * 0. A caller cannot tell that apart from an explicit 0.
     */
    private int comment;
    private int avgscore;
    /**
     * lastHitsTime is a long whose unit this class does not fix; it is only stored and returned,
     * and reads 0 until set.
     */
    private long lastHitsTime;
    /**
     * hits is kept as a String, not a number, so a caller that counts or sorts by it must parse it
     * first and handle null.
     */
    private String hits;
    private String ks_3gtitle;
    private String ks_3gpic;
    private int ks_app;
    /**
     * ks_Video uses a capital V, while CourseDetailsBean.DataBean has ks_video in lower case, so
     * code that matches fields by exact name treats the two as different keys.
     */
    private String ks_Video;
    private String ks_appdh;
    private String ks_appdha;

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getAvgscore() {
        return avgscore;
    }

    public void setAvgscore(int avgscore) {
        this.avgscore = avgscore;
    }

    public long getLastHitsTime() {
        return lastHitsTime;
    }

    public void setLastHitsTime(long lastHitsTime) {
        this.lastHitsTime = lastHitsTime;
    }

    public String getKs_3gpic() {
        return ks_3gpic;
    }

    public void setKs_3gpic(String ks_3gpic) {
        this.ks_3gpic = ks_3gpic;
    }

    public int getKs_app() {
        return ks_app;
    }

    public void setKs_app(int ks_app) {
        this.ks_app = ks_app;
    }

    public String getKs_Video() {
        return ks_Video;
    }

    public void setKs_Video(String ks_Video) {
        this.ks_Video = ks_Video;
    }

    public String getKs_3gtitle() {
        return ks_3gtitle;
    }

    public void setKs_3gtitle(String ks_3gtitle) {
        this.ks_3gtitle = ks_3gtitle;
    }

    public String getKs_appdh() {
        return ks_appdh;
    }

    public void setKs_appdh(String ks_appdh) {
        this.ks_appdh = ks_appdh;
    }

    public String getKs_appdha() {
        return ks_appdha;
    }

    public void setKs_appdha(String ks_appdha) {
        this.ks_appdha = ks_appdha;
    }
}
