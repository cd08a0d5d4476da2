/*
 * Registers a data-load screen-change listener on a ScrollLayout; its onScreenChange ignores the
 * new index.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

public class DataLoading {

    public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
        scrollViewGroup.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
            @Override
            public void onScreenChange(int currentIndex) {
            }

        });
    }
}
