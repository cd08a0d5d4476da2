package com.oblarel.NewCloudApp.jiuwei37726.util;

public class StringUtils {

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean isEmpty(String str) {
        // trim removes every character up to a space, so tabs and newlines also count as blank.
        return str == null || str.trim().length() == 0;
    }
}
