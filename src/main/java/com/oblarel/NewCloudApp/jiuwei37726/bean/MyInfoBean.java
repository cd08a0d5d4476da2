/*
 * Profile reply: status plus a DataBean that keeps every LoginBean.DataBean getter and adds
 * realName, sex, ks_edu, qq and weiXinOpenID.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class MyInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Inheriting the login fields lets one profile reply fill both the login set and the extra
     * fields.
     */
    public static class DataBean extends LoginBean.DataBean {

        private String realName;
        private String sex;
        private String ks_edu;
        private String qq;
        private String weiXinOpenID;

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getKs_edu() {
            return ks_edu;
        }

        public String getQq() {
            return qq;
        }

        public String getWeiXinOpenID() {
            return weiXinOpenID;
        }
    }
}
