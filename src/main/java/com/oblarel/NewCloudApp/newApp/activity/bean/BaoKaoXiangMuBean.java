/*
 * Integer status, message string and a list of entries, each a classID and className string. All
 * fields are read-only and stay 0 or null unless filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class BaoKaoXiangMuBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The list itself is returned, so changes by callers change this object, and it may be null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String classID;
        private String className;

        public String getClassID() {
            return classID;
        }

        public String getClassName() {
            return className;
        }
    }
}
