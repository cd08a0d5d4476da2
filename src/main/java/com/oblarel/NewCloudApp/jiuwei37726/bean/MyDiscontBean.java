/*
 * Outer type only groups DataBean: a discount entry with title, minAmount and faceValue, all
 * strings, so comparing amounts needs parsing first.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class MyDiscontBean {

    public static class DataBean {

        private String title;
        private String minAmount;
        private String faceValue;

        public String getTitle() {
            return title;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public String getFaceValue() {
            return faceValue;
        }
    }
}
