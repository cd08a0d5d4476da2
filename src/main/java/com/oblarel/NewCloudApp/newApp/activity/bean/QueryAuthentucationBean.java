/*
 * Holds a reply's status plus the stored real name, the idcard value and the list of uploaded
 * material entries.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import java.util.List;

public class QueryAuthentucationBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private String idcard;
        /**
         * Reuses ShenFenBean's ZiliaoBean, so each entry has the same int type and String path.
         */
        private List<ShenFenBean.DataBean.ZiliaoBean> ziliao;

        public String getRealName() {
            return realName;
        }

        public String getIdcard() {
            return idcard;
        }

        public List<ShenFenBean.DataBean.ZiliaoBean> getZiliao() {
            return ziliao;
        }
    }
}
