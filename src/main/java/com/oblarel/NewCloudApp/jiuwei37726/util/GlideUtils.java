/*
 * Loads an image from a path into an ImageView through Glide, optionally with placeholder and
 * error drawables. Before loading, it drops any call whose context is null or is an activity that
 * is finishing or destroyed.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    /** Glide refuses loads for a destroyed activity; such late calls are dropped. */
    private static boolean gone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            return activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        // A non-activity context, such as the application context, always passes; only null is
        // dropped.
        return context == null;
    }

    public static void loadImageView(Context context, String path, ImageView imageView) {
        if (gone(context)) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadImageViewLoding(Context context, String path, ImageView imageView, int loadingImage, int errorImage) {
        if (gone(context)) {
            return;
        }
        // loadingImage shows until the load ends, and errorImage replaces it if the load fails.
        Glide.with(context).load(path).placeholder(loadingImage).error(errorImage).into(imageView);
    }
}
