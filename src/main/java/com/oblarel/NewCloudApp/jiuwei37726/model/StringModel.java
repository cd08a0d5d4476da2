/*
 * Wraps a single msg String.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

public class StringModel {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
