/*
 * Integer status with one DataBean of two integers, signed and availableScore. Read-only, so 0 and
 * null defaults remain unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class JiFenBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    /**
     * May be null, so check it before reading signed or availableScore.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int signed;
        private int availableScore;

        public int getSigned() {
            return signed;
        }

        public int getAvailableScore() {
            return availableScore;
        }
    }
}
