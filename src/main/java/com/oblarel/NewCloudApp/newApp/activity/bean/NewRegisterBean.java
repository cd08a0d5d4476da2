/*
 * Holds only a numeric status and a message from a reply.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class NewRegisterBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
