/*
 * MyOrderActivity parses the order list into this class with Gson: data.allOrder is a list of
 * orders, and each order has its buyer, payment state, total and items. Gson matches reply keys to
 * these field names. Renaming a field makes it come back null or zero without any error.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class NewMyOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AllOrderBean> allOrder;

        public List<AllOrderBean> getAllOrder() {
            return allOrder;
        }

        public static class AllOrderBean {

            private String orderID;
            private int payStatus;
            /**
             * This total is a double. MyOrderActivity formats it with
             * CommonUtil.formatDoublePointLength before sending it as the WeChat price.
             */
            private double moneyTotal;
            private String userName;
            private String phone;
            private String address;
            private List<OrderItemsBean> orderItems;

            public String getOrderID() {
                return orderID;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public double getMoneyTotal() {
                return moneyTotal;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBean {

                private String title;
                /**
                 * The item price is kept as a String, unlike the order's double total, so no
                 * number parsing happens for item prices in this class.
                 */
                private String price;
                private String photoUrl;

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
    }
}
