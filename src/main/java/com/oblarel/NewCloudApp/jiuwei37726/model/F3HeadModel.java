/*
 * Holds a list of entries, each with an id, a classID, a className and a tname, all Strings.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class F3HeadModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both ids are Strings, so compare them with equals, not ==, and parse them before numeric
         * use.
         */
        private String id;
        private String classID;
        private String className;
        private String tname;

        public String getId() {
            return id;
        }

        public String getClassID() {
            return classID;
        }

        public String getClassName() {
            return className;
        }

        public String getTname() {
            return tname;
        }
    }
}
