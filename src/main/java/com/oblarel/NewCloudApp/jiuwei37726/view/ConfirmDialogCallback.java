/*
 * Receives ConfirmDialog's button taps; each method runs before the dialog cancels.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

public interface ConfirmDialogCallback {
    void onSure();

    void onCancel();
}
