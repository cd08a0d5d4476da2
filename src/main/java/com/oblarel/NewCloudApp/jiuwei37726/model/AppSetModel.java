/*
 * App-settings reply: status plus a DataBean of commission, payAccount, email, emailPassword,
 * gengxin, huancun and isgengxin, every value a String. Fields the reply did not include stay
 * null.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class AppSetModel {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String commission;
        private String payAccount;
        private String email;
        private String emailPassword;
        private String gengxin;
        private String huancun;
        /**
         * Held as text, so any check of this flag compares strings rather than booleans.
         */
        private String isgengxin;

        public String getCommission() {
            return commission;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public String getEmail() {
            return email;
        }

        public String getEmailPassword() {
            return emailPassword;
        }

        public String getGengxin() {
            return gengxin;
        }

        public String getHuancun() {
            return huancun;
        }

        public String getIsgengxin() {
            return isgengxin;
        }
    }
}
