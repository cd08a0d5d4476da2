package com.oblarel.NewCloudApp.jiuwei37726.request;

/**
 * Generic reply envelope: a status, a msg and a data value of type T chosen by the caller.
 */
public class ResponseBean<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
