/*
 * Holds a list of notes, each with a username, userFace, adddate, content and zan, all Strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class NotesModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String userFace;
        private String adddate;
        private String content;
        /**
         * zan is a String, so any count shown from it has to be parsed first.
         */
        private String zan;

        public String getUsername() {
            return username;
        }

        public String getUserFace() {
            return userFace;
        }

        public String getAdddate() {
            return adddate;
        }

        public String getContent() {
            return content;
        }

        public String getZan() {
            return zan;
        }
    }
}
