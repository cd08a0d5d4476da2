/*
 * Declares the calls a header gets when the pull offset changes, plus one call for each state
 * step.
 */
package com.oblarel.NewCloudApp.newApp.myview.pullview;

public interface RefreshHeader {
    void onPositionChange(float delta, float percent, float maxDelta, boolean isPan, State state);

    void complete();

    void pull();

    void refreshing();

    void reset();
}
