/*
 * Extends BaseModel, so a reply carries status and msg next to a list of question items.
 * ErrorListModel reuses DataBean as the value type of its map. Both the wrapper and the items are
 * Serializable, so a full list can be passed whole.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.io.Serializable;
import java.util.List;

/**
 * BaseModel is already Serializable, so listing the interface here only makes it explicit.
 */
public class PracticeModeModel extends BaseModel implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable on its own, so single items can be passed without the wrapper.
     */
    public static class DataBean implements Serializable {

        /**
         * id, right and wrong are ints; every other field, including answer and difficulty, is a
         * String that the class stores as it is.
         */
        private int id;
        private String title;
        private String tmtype;
        private String tmnr;
        private String tmfs;
        private String nrimg;
        private String webview;
        private String answer;
        private String dajs;
        private String difficulty;
        private String auth;
        private String sjzf;
        /**
         * right and wrong are counts kept per item and have no setters, so they change only when a
         * new item is built.
         */
        private int right;
        private int wrong;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTmtype() {
            return tmtype;
        }

        public String getTmnr() {
            return tmnr;
        }

        public String getTmfs() {
            return tmfs;
        }

        public String getNrimg() {
            return nrimg;
        }

        public String getWebview() {
            return webview;
        }

        public String getAnswer() {
            return answer;
        }

        public String getDajs() {
            return dajs;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public String getAuth() {
            return auth;
        }

        public String getSjzf() {
            return sjzf;
        }

        public int getRight() {
            return right;
        }

        public int getWrong() {
            return wrong;
        }
    }
}
