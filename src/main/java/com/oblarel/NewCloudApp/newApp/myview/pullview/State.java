/*
 * Names the four states that RefreshHeader.onPositionChange receives with each offset change.
 */
package com.oblarel.NewCloudApp.newApp.myview.pullview;

public enum State {
    RESET,
    PULL,
    LOADING,
    COMPLETE
}
