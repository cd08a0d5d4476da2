/*
 * Login reply: status and msg at the top level, with the session token and the user's profile in
 * DataBean. Every profile value, money and vip included, is a String, so any numeric use needs
 * parsing first. MyInfoBean.DataBean extends this DataBean, so fields added here also appear on
 * the profile reply.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class LoginBean {

    private int status;
    private String msg;
    /**
     * Null when the reply carried no data object, so check it before reading the token or profile.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private String groupID;
        private String userID;
        private String userName;
        private String nickname;
        private String userFace;
        /**
         * Held as text; parse it before any arithmetic or comparison.
         */
        private String money;
        private String vip;
        private String email;
        private String address;
        private String idcard;
        private String mobile;

        public String getToken() {
            return token;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserFace() {
            return userFace;
        }

        public String getMoney() {
            return money;
        }

        public String getVip() {
            return vip;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
