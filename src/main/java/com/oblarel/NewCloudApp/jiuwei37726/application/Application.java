/*
 * Sets up process-wide state before any screen runs. onCreate stores the instance and the
 * application context in statics, then starts xUtils, Universal-Image-Loader (memory and disk
 * caching on by default) and Fresco. getInstance returns null until onCreate has run. addActivity
 * and removeActivity keep a list of activities with no duplicates.
 */
package com.oblarel.NewCloudApp.jiuwei37726.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: starts the libraries that the screens use (xUtils, Universal-Image-Loader, Fresco)
 * and keeps the open activities and the shown dialogs.
 */
public class Application extends android.app.Application {
    private static Application instance;
    /**
     * Null until onCreate assigns it; CacheManger reads it to find the cache directory.
     */
    public static Context context;
    public static boolean firstInApp = true;
    public static List<Dialog> dialogList = new ArrayList<>();
    private final List<Activity> activityList = new ArrayList<>();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        x.Ext.init(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build())
                .build());
        Fresco.initialize(this);
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity listed once even if it is added twice.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
