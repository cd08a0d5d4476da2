/*
 * Integer status plus a list of entries, each holding id and apptitle strings. Nothing here sets
 * them, so they stay 0 or null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class AllClassBean {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * May return null, so check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String apptitle;

        public String getId() {
            return id;
        }

        public String getApptitle() {
            return apptitle;
        }
    }
}
