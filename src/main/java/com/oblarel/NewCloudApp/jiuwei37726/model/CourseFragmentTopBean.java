/*
 * Holds a list of entries, each pairing a String id with an appClassName.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class CourseFragmentTopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String appClassName;

        public String getId() {
            return id;
        }

        public String getAppClassName() {
            return appClassName;
        }
    }
}
