package com.oblarel.NewCloudApp.jiuwei37726.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {

    /**
     * A millisecond timestamp as text, e.g. "1519282800000", to its day "2018-02-22"; text that is
     * not a number is returned unchanged.
     */
    public static String stampToDate1(String stamp) {
        try {
            // A null stamp is returned as null. A stamp in seconds such as "1519282800" is read as
            // milliseconds and lands in January 1970.
            long time = Long.parseLong(stamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException | NullPointerException e) {
            return stamp;
        }
    }
}
