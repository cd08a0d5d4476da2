/*
 * Holds data with the isSFZRZ value, kept as a String, and a list of material entries, each an int
 * type and a path.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class ShenFenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String isSFZRZ;
        private List<ZiliaoBean> ziliao;

        public String getIsSFZRZ() {
            return isSFZRZ;
        }

        public List<ZiliaoBean> getZiliao() {
            return ziliao;
        }

        /**
         * QueryAuthentucationBean also uses this class, so changing its fields changes the shape
         * of both replies.
         */
        public static class ZiliaoBean {

            private int type;
            private String path;

            public int getType() {
                return type;
            }

            public String getPath() {
                return path;
            }
        }
    }
}
