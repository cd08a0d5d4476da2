/*
 * Holds a status and a list of media items; each DataBean carries an int id and play, and many
 * String fields such as title, urls, scores and group ids. Unlike the other models, every item
 * field has a setter, so an item can be changed after it is built. Only DataBean implements
 * Serializable, so a single item can go through Java serialization, for example as a Serializable
 * extra, while the outer OnlineModel cannot. Any setter change made before serializing is kept in
 * the serialized copy, because the fields are plain instance fields.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.io.Serializable;
import java.util.List;

public class OnlineModel {

    /**
     * Own status field; OnlineModel does not extend BaseModel and has no msg.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so a single item can be passed on without its wrapper; all fields are Strings
     * or ints, which serialize as they are.
     */
    public static class DataBean implements Serializable {

        /**
         * id and play are the only int fields; every other value, including hits, score, total and
         * rank, is a String and needs parsing for numeric use.
         */
        private int id;
        private String title;
        private String tid;
        private String photoUrl;
        /**
         * movieUrls is a single String; any splitting into several URLs is left to callers.
         */
        private String movieUrls;
        private String movieContent;
        private String hits;
        private String score;
        private String total;
        private String prePlayAdPic;
        /**
         * play is an int; the class gives its values no meaning.
         */
        private int play;
        /**
         * arrGroupID, serverID and templateID are Strings, so matching them against int ids
         * elsewhere needs a conversion.
         */
        private String arrGroupID;
        private String fname;
        private String keyWords;
        private String movieAct;
        private String movieDQ;
        private String movieDY;
        private String movieTime;
        private String movieYY;
        private String rank;
        private String screenTime;
        private String serverID;
        private String templateID;

        public int getId() {
            return id;
        }

        /**
         * Setters write the field directly, with no checks; a null or empty value is stored as it
         * is.
         */
        public void setId(int id) {
            this.id = id;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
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

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPrePlayAdPic() {
            return prePlayAdPic;
        }

        public void setPrePlayAdPic(String prePlayAdPic) {
            this.prePlayAdPic = prePlayAdPic;
        }

        public int getPlay() {
            return play;
        }

        public void setPlay(int play) {
            this.play = play;
        }

        public String getArrGroupID() {
            return arrGroupID;
        }

        public void setArrGroupID(String arrGroupID) {
            this.arrGroupID = arrGroupID;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getMovieAct() {
            return movieAct;
        }

        public void setMovieAct(String movieAct) {
            this.movieAct = movieAct;
        }

        public String getMovieDQ() {
            return movieDQ;
        }

        public void setMovieDQ(String movieDQ) {
            this.movieDQ = movieDQ;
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

        public String getMovieYY() {
            return movieYY;
        }

        public void setMovieYY(String movieYY) {
            this.movieYY = movieYY;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getScreenTime() {
            return screenTime;
        }

        public void setScreenTime(String screenTime) {
            this.screenTime = screenTime;
        }

        public String getServerID() {
            return serverID;
        }

        public void setServerID(String serverID) {
            this.serverID = serverID;
        }

        public String getTemplateID() {
            return templateID;
        }

        public void setTemplateID(String templateID) {
            this.templateID = templateID;
        }
    }
}
