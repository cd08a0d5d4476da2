/*
 * Contract for views that can be shown and hidden on demand.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

public interface ViewBaseAction {
    void show();

    void hide();
}
