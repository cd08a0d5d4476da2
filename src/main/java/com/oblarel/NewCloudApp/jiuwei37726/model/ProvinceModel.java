/*
 * Holds a list of entries, each pairing an int id with a city name.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class ProvinceModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String city;

        public int getId() {
            return id;
        }

        public String getCity() {
            return city;
        }
    }
}
