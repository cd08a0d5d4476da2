/*
 * Reply holder exposing only an integer status, which is 0 when never set.
 */
package com.oblarel.NewCloudApp.jiuwei37726.bean;

public class OrderUploadBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
