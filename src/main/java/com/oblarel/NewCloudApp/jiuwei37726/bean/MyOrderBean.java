/*
 * Order-list reply whose data splits orders into waitPay and alreadyPay lists. Both lists share
 * one shape, since WaitPayBean extends AlreadyPayBean: an orderID, a BigDecimal moneyTotal and the
 * order's items with title, price, photo URL and their own orderID.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

import java.math.BigDecimal;
import java.util.List;

public class MyOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<WaitPayBean> waitPay;
        private List<AlreadyPayBean> alreadyPay;

        public List<WaitPayBean> getWaitPay() {
            return waitPay;
        }

        public List<AlreadyPayBean> getAlreadyPay() {
            return alreadyPay;
        }

        public static class AlreadyPayBean {

            private String orderID;
            /**
             * BigDecimal keeps the total exact, while each item's price is a String; summing items
             * means parsing each price to BigDecimal first.
             */
            private BigDecimal moneyTotal;
            private List<OrderItemsBeanX> orderItems;

            public String getOrderID() {
                return orderID;
            }

            public BigDecimal getMoneyTotal() {
                return moneyTotal;
            }

            public List<OrderItemsBeanX> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBeanX {

                /**
                 * Each item carries an orderID field of its own, separate from the parent order's.
                 */
                private String orderID;
                private String title;
                private String price;
                private String photoUrl;

                public String getOrderID() {
                    return orderID;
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

        /**
         * Adds no fields; the separate type only tells unpaid lists apart while sharing every
         * getter.
         */
        public static class WaitPayBean extends AlreadyPayBean {
        }
    }
}
