/*
 * Stateless helpers shared through one eager instance, plus a static version-name lookup:
 * dp-to-pixel conversion, elapsed-time and date formatting, and a mobile-number check. No method
 * keeps state between calls.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class BaseTools {

    /**
     * Built at class load; the class has no fields besides constants, so sharing it is harmless.
     */
    private static final BaseTools INSTANCE = new BaseTools();
    /**
     * Compiled once and reused; Pattern instances can be shared across threads.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static BaseTools getInstance() {
        return INSTANCE;
    }

    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: density 2.75 and 10dp give 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Time passed since a millisecond timestamp, in its largest unit: "3天", "5小时", "12分钟",
     * else "1分钟" (callers append "前").
     */
    public String formatDuring(long time) {
        // Timestamps in the future are clamped to 0, so they read as "1分钟".
        long passed = Math.max(0, System.currentTimeMillis() - time);
        long days = passed / (24 * 60 * 60 * 1000L);
        long hours = passed / (60 * 60 * 1000L);
        long minutes = passed / (60 * 1000L);
        // Units are checked from largest down: 90 minutes gives hours 1, so "1小时"; 30 seconds
        // gives minutes 0, raised to "1分钟".
        if (days > 0) {
            return days + "天";
        }
        if (hours > 0) {
            return hours + "小时";
        }
        return Math.max(1, minutes) + "分钟";
    }

    public String getDateFormatLong(long time, String pattern) {
        // A new formatter is built on each call, so no formatter state is shared between threads;
        // an invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public boolean isMobileNO(String mobile) {
        // matches() needs the whole string to fit, so spaces or a "+86" prefix fail; null returns
        // false.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package cannot be found.
            return "";
        }
    }
}
