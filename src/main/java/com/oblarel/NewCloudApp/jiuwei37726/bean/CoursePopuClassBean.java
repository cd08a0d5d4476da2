/*
 * Reply holder whose data list has one entry per item, each with id, proid, three attr strings and
 * a price. Entries are Serializable, so one can travel in an Intent or Bundle; getData is null
 * when nothing filled the list.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.io.Serializable;
import java.util.List;

public class CoursePopuClassBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private int proid;
        private String attr1;
        private String attr2;
        private String attr3;
        /**
         * Held as a double, so values such as 0.1 are not exact; round before display or
         * comparison.
         */
        private double price;

        public int getId() {
            return id;
        }

        public int getProid() {
            return proid;
        }

        public String getAttr1() {
            return attr1;
        }

        public String getAttr2() {
            return attr2;
        }

        public String getAttr3() {
            return attr3;
        }

        public double getPrice() {
            return price;
        }
    }
}
