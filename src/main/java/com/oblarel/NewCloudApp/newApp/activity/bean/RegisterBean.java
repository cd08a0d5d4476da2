/*
 * Holds a reply status and, under data.user, a user typed as LoginBean.DataBean, so it carries the
 * same fields as that class.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

import com.oblarel.NewCloudApp.jiuwei37726.bean.LoginBean;

public class RegisterBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LoginBean.DataBean user;

        public LoginBean.DataBean getUser() {
            return user;
        }
    }
}
