/*
 * Holds a list of items, each with a title, faceValue and endDate, all Strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class MyRedPackegMode {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }

        /**
         * Fields are declared next to their getters; the order does not change what is stored.
         */
        private String faceValue;

        public String getFaceValue() {
            return faceValue;
        }

        private String endDate;

        public String getEndDate() {
            return endDate;
        }
    }
}
