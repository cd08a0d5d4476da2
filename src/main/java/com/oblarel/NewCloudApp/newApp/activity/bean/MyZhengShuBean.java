/*
 * Integer status with an ArrayList of entries, each holding username, subject, certno and
 * createdate strings. Read-only, so values stay 0 or null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.ArrayList;

public class MyZhengShuBean {

    private int status;
    private ArrayList<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * The stored ArrayList itself, possibly null; changes by callers show up here.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;

        public String getUsername() {
            return username;
        }

        private String subject;

        public String getSubject() {
            return subject;
        }

        private String certno;

        public String getCertno() {
            return certno;
        }

        /**
         * createdate is kept as a string, so parse it before any date comparison.
         */
        private String createdate;

        public String getCreatedate() {
            return createdate;
        }
    }
}
