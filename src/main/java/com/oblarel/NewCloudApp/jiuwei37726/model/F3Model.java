/*
 * Holds one DataBean with three counts: days, todayNum and yesdayNum.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class F3Model {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three values are Strings; parse them before adding them up or comparing them.
         */
        private String days;
        private String todayNum;
        private String yesdayNum;

        public String getDays() {
            return days;
        }

        public String getTodayNum() {
            return todayNum;
        }

        public String getYesdayNum() {
            return yesdayNum;
        }
    }
}
