/*
 * The outer type only groups DataBean; CourseFragment parses its reply's data array into DataBean
 * items.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class CourseFragmentRecyclerBean {

    public static class DataBean {

        private String appClassName;

        public String getAppClassName() {
            return appClassName;
        }
    }
}
