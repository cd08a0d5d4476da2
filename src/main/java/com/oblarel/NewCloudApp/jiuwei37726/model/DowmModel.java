/*
 * Holds one DataBean whose only value is the ks_down String.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class DowmModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ks_down;

        public String getKs_down() {
            return ks_down;
        }
    }
}
