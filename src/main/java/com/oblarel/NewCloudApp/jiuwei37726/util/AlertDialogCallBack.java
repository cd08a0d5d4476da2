/*
 * Callback that AlertDialog runs when its confirm button is clicked.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

public interface AlertDialogCallBack {
    void onSure();
}
