/*
 * Cart reply: data lists entries with id, proid, title, price text and photo URL; getData is null
 * when no list was filled.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.util.List;

public class OrderCartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int proid;
        private String title;
        /**
         * Price is text here; parse it before summing the cart.
         */
        private String price;
        private String photoUrl;

        public int getId() {
            return id;
        }

        public int getProid() {
            return proid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
