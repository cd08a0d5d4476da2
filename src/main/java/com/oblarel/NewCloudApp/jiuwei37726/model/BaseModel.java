/*
 * Serializable base holding a reply's status code and message; subclasses add their own data
 * field.
 */
package com.oblarel.NewCloudApp.jiuwei37726.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
