/*
 * Holds a list of items, each with a title, an availableMoney double and String minAmount and
 * endDate.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class RedPackegModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * availableMoney is a double while minAmount is a String, so comparing them means parsing
         * minAmount first.
         */
        private double availableMoney;
        private String minAmount;
        private String endDate;

        public String getTitle() {
            return title;
        }

        public double getAvailableMoney() {
            return availableMoney;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
