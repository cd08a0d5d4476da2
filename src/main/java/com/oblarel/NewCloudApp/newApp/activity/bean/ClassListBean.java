/*
 * Integer status with a list of entries, each holding id, title, ks_3gpic and lastHitsTime
 * strings. All are read-only, defaulting to 0 or null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class ClassListBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each field is declared next to its getter, but they are ordinary private instance fields
     * like any others.
     */
    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        private String ks_3gpic;

        public String getKs_3gpic() {
            return ks_3gpic;
        }

        /**
         * Kept as a string; any time arithmetic needs parsing first.
         */
        private String lastHitsTime;

        public String getLastHitsTime() {
            return lastHitsTime;
        }
    }
}
