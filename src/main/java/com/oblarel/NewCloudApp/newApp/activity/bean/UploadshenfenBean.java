/*
 * Holds only the int status of a reply.
 */
package com.oblarel.NewCloudApp.newApp.activity.bean;

public class UploadshenfenBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
