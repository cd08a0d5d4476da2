/*
 * Callback receiving either a response body string or a request failure.
 */
package com.oblarel.NewCloudApp.jiuwei37726.net;

public interface HttpRuselt {

    void setString(String data);
    void seterr(Throwable err);
}
