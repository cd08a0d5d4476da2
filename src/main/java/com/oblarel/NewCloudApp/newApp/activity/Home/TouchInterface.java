/*
 * Callback that receives a movement as horizontal and vertical deltas.
 */
package com.oblarel.NewCloudApp.newApp.activity.Home;

public interface TouchInterface {
    public void onMove(int dx,int dy);
}
