/*
 * A list of entries, each a name and a num string. No setters exist, so values stay null unless
 * filled by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class BaoKaoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * num is a string, so it must be parsed before any arithmetic.
         */
        private String num;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
