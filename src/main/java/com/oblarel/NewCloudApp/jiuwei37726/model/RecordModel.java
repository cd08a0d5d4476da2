/*
 * Holds a list of records, each with a title, content and adddate, all Strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class RecordModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }

        private String content;

        public String getContent() {
            return content;
        }

        /**
         * adddate is a String, unlike the long addDate in MyCommentModel, so it cannot go straight
         * into a timestamp formatter.
         */
        private String adddate;

        public String getAdddate() {
            return adddate;
        }
    }
}
