/*
 * A list of entries, each with inOrOutFlag, score, descript and addDate strings. Read-only fields
 * stay null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class JiFenDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String inOrOutFlag;
        /**
         * score is text, not a number, so parse it before adding or comparing.
         */
        private String score;
        private String descript;
        /**
         * addDate is an unparsed string; any date handling must parse it first.
         */
        private String addDate;

        public String getInOrOutFlag() {
            return inOrOutFlag;
        }

        public String getScore() {
            return score;
        }

        public String getDescript() {
            return descript;
        }

        public String getAddDate() {
            return addDate;
        }
    }
}
