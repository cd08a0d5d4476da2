/*
 * Gives access to the app's Resources and a way to run code on the main thread. Both go through
 * the static Application.context and a lazily created main-looper Handler.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.oblarel.NewCloudApp.jiuwei37726.application.Application;

public class Utils {

    private static Handler mainHandler;

    public static Resources getResources() {
        return Application.context.getResources();
    }

    /**
     * Runs at once on the main thread, otherwise posts to it.
     */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The lock stops two background threads from each creating a Handler. One shared Handler
        // then serves every later post.
        synchronized (Utils.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // Posted runnables run later, in posting order, after the main thread's current work.
        mainHandler.post(runnable);
    }
}
