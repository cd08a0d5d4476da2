/*
 * Receives AlertDialog's confirm tap; onSure runs just before the dialog cancels.
 */
package com.oblarel.NewCloudApp.jiuwei37726.view;

public interface AlertDialogCallBack {
    void onSure();
}
