/*
 * Holds one DataBean with a title, five long time fields and an article body; the class stores the
 * values and does no conversion.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class CalendarModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * The five long fields are returned as stored; the class gives them no unit or time zone,
         * so callers choose how to format them.
         */
        private long ks_KStime;
        private long ks_BMtime;
        private long ks_BMendtime;
        private long ks_KSendtime;
        private long ks_CJtime;
        private String articleContent;

        public String getTitle() {
            return title;
        }

        public long getKs_KStime() {
            return ks_KStime;
        }

        public long getKs_BMtime() {
            return ks_BMtime;
        }

        public long getKs_BMendtime() {
            return ks_BMendtime;
        }

        public long getKs_KSendtime() {
            return ks_KSendtime;
        }

        public long getKs_CJtime() {
            return ks_CJtime;
        }

        public String getArticleContent() {
            return articleContent;
        }
    }
}
