/*
 * Holds a paged response envelope whose data is a list of video records with about two dozen
 * descriptive fields. Every record field is a String except the int id. The class holds only plain
 * fields with getters and setters and has no logic. If it is read with Gson, the field names must
 * match the JSON keys exactly; a renamed field stays null or 0 without any error.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class CollectVideoBean {

    /**
     * An int status, so checks compare with the number 1 in the way RegisterAddName does with
     * NewRegisterBean.
     */
    private int status;
    private int page;
    private Object pageSize;
    /**
     * msg is an Object here, while AskTypeBean uses String. Showing it in a toast needs
     * String.valueOf, and a null msg then gives the text "null".
     */
    private Object msg;
    /**
     * Null when the reply has no data key; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Untyped, so converting it to a page count needs a type check first.
     */
    public Object getPageSize() {
        return pageSize;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record in the list. Numeric-looking values such as hits, score and total are Strings and
     * need parsing before arithmetic, for example Integer.parseInt("120") + 1 gives 121.
     */
    public static class DataBean {

        private String play;
        private String vip;
        private String title;
        private String tid;
        /**
         * Parsing fails on a null or non-numeric value, so check it before converting.
         */
        private String hits;
        private String photoUrl;
        private String arrGroupID;
        private String rank;
        private String keyWords;
        private String fname;
        /**
         * Sorting by this field as text puts "9.5" after "10.0", so compare parsed numbers
         * instead.
         */
        private String score;
        private String prePlayAdPic;
        private String total;
        private String movieAct;
        private String movieDY;
        private String movieTime;
        private String screenTime;
        private String movieYY;
        private String movieDQ;
        private String serverID;
        /**
         * A single String; any splitting into several addresses is left to the caller.
         */
        private String movieUrls;
        private String movieContent;
        private String templateID;
        /**
         * The only int field. It is 0 when the key is absent, which cannot be told apart from a
         * real 0.
         */
        private int id;

        public String getPlay() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        /**
         * May be null or empty, so image loading should handle the missing case.
         */
        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getArrGroupID() {
            return arrGroupID;
        }

        public void setArrGroupID(String arrGroupID) {
            this.arrGroupID = arrGroupID;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPrePlayAdPic() {
            return prePlayAdPic;
        }

        public void setPrePlayAdPic(String prePlayAdPic) {
            this.prePlayAdPic = prePlayAdPic;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getMovieAct() {
            return movieAct;
        }

        public void setMovieAct(String movieAct) {
            this.movieAct = movieAct;
        }

        public String getMovieDY() {
            return movieDY;
        }

        public void setMovieDY(String movieDY) {
            this.movieDY = movieDY;
        }

        public String getMovieTime() {
            return movieTime;
        }

        public void setMovieTime(String movieTime) {
            this.movieTime = movieTime;
        }

        public String getScreenTime() {
            return screenTime;
        }

        public void setScreenTime(String screenTime) {
            this.screenTime = screenTime;
        }

        public String getMovieYY() {
            return movieYY;
        }

        public void setMovieYY(String movieYY) {
            this.movieYY = movieYY;
        }

        public String getMovieDQ() {
            return movieDQ;
        }

        public void setMovieDQ(String movieDQ) {
            this.movieDQ = movieDQ;
        }

        public String getServerID() {
            return serverID;
        }

        public void setServerID(String serverID) {
            this.serverID = serverID;
        }

        public String getMovieUrls() {
            return movieUrls;
        }

        public void setMovieUrls(String movieUrls) {
            this.movieUrls = movieUrls;
        }

        public String getMovieContent() {
            return movieContent;
        }

        public void setMovieContent(String movieContent) {
            this.movieContent = movieContent;
        }

        public String getTemplateID() {
            return templateID;
        }

        public void setTemplateID(String templateID) {
            this.templateID = templateID;
        }

        /**
         * The numeric key for the record; other identifiers such as tid and serverID stay Strings
         * and are not converted here.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
