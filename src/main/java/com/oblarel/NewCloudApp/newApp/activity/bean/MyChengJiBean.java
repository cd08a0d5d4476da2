/*
 * Integer status with an ArrayList of entries, each holding username, ticketno, subject and
 * createdate strings. The fields are read-only and keep their 0 or null defaults unless filled by
 * reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.ArrayList;

public class MyChengJiBean {

    private int status;
    private ArrayList<DataBean> data;

    public int getStatus() {
        return status;
    }

    /**
     * Returned as the stored ArrayList, so caller changes affect this object; it may be null.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String ticketno;
        private String subject;
        /**
         * createdate is an unparsed string.
         */
        private String createdate;

        public String getUsername() {
            return username;
        }

        public String getTicketno() {
            return ticketno;
        }

        public String getSubject() {
            return subject;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
