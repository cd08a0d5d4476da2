/*
 * Holds an ArrayList of entries, each with id, ks_down and title strings. Read-only, so values
 * stay null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.ArrayList;

public class DianZiShuBean {

    /**
     * Declared as ArrayList, so callers get ArrayList-specific methods without casting; it may be
     * null.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String ks_down;

        public String getId() {
            return id;
        }

        public String getKs_down() {
            return ks_down;
        }

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
