/*
 * Holds a list of entries, each with an int id and hits plus String title, date, sjzf and kssj.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class SimulationModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String date;
        /**
         * hits is an int here, unlike the String hits in OnlineModel.
         */
        private int hits;
        private String sjzf;
        private String kssj;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public int getHits() {
            return hits;
        }

        public String getSjzf() {
            return sjzf;
        }

        public String getKssj() {
            return kssj;
        }
    }
}
