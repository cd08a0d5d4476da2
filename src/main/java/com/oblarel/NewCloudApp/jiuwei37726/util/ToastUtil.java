/*
 * Shows short toasts from any thread by posting the work to the UI thread. One Toast is reused, so
 * a new message replaces the current text instead of queuing another toast.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.widget.Toast;

import com.oblarel.NewCloudApp.jiuwei37726.application.Application;

public class ToastUtil {
    private static Toast toast ;
    public static void showToast(final String text){
        Utils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The single toast is built on the application context, so it is not tied to any
                // activity. Later calls only change its text.
                if (toast==null){
                    toast=Toast.makeText(Application.context, text, Toast.LENGTH_SHORT);
                }else{
                    toast.setText(text);
                }
                toast.show();
            }
        });
    }

}
