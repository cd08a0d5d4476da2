/*
 * Holds a list of records, each with its own int status and several ks_ String fields plus a note
 * and replyDate.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class LookModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This status belongs to each item and is separate from any reply-level status.
         */
        private int status;
        private String ks_name;
        private String ks_area;
        private String ks_fangshi;
        private String ks_kemu;
        private String ks_tel;
        private String note;
        private String replyDate;

        public int getStatus() {
            return status;
        }

        public String getKs_name() {
            return ks_name;
        }

        public String getKs_area() {
            return ks_area;
        }

        public String getKs_fangshi() {
            return ks_fangshi;
        }

        public String getKs_kemu() {
            return ks_kemu;
        }

        public String getKs_tel() {
            return ks_tel;
        }

        public String getNote() {
            return note;
        }

        public String getReplyDate() {
            return replyDate;
        }
    }
}
