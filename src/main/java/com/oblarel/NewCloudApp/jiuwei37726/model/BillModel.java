/*
 * Holds a list of entries, each with an int income-or-payout flag, an amount, a time and a remark.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.util.List;

public class BillModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The class only stores this flag and gives no meaning to its values.
         */
        private int incomeOrPayOut;
        /**
         * The amount and time are Strings, so any arithmetic or date sorting needs parsing first.
         */
        private String money;
        private String payTime;
        private String remark;

        public int getIncomeOrPayOut() {
            return incomeOrPayOut;
        }

        public String getMoney() {
            return money;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
