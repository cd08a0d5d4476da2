/*
 * Turns millisecond epoch timestamps into text in four fixed patterns, from date only to date with
 * seconds, or hour and minute alone.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps in the device's time zone.
 */
public class FormatUtil {

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat is made per call, since that class is not thread-safe. For
        // example, 0 in a UTC+8 zone gives "1970-01-01 08:00" with the YMDHI pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDateTimeYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatDateTimeYMDHI(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String formatDateTimeYMDHIS(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String formatDateTimeHI(long time) {
        return format("HH:mm", time);
    }
}
