/*
 * Holds a list of comments, each with a realTitle, content and a long addDate.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class MyCommentModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String realTitle;
        private String content;
        /**
         * addDate is a long, unlike the String dates in the other models, so it can be formatted
         * without parsing.
         */
        private long addDate;

        public String getRealTitle() {
            return realTitle;
        }

        public String getContent() {
            return content;
        }

        public long getAddDate() {
            return addDate;
        }
    }
}
