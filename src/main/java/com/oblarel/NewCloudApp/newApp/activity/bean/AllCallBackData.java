/*
 * Read-only status and message strings; with no setter or constructor they stay null unless filled
 * by reflection.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class AllCallBackData {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
