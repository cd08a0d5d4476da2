package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblarel.NewCloudApp.jiuwei37726.application.Application;

/**
 * The app's second preferences file, reached without a Context through the application context.
 * Values keep the type they were put with; the getters convert between String, number and boolean.
 */
public class SPUtils {

    private static final String SP_NAME = "sp_utils_data";

    private static SharedPreferences sp() {
        // Application.context must be set before the first call.
        return Application.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key; types other than String, Integer, Long, Float and Boolean are
     * stored as their text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // For example, the Double 1.5 is stored as "1.5". getString returns it, while getInt
            // fails to parse it and returns the default.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background. A read right after it already sees the new
        // value.
        editor.apply();
    }

    public static String getString(String key) {
        // A missing key gives "".
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        // Read through getAll so that a value stored under another type is converted instead of
        // throwing ClassCastException.
        Object value = sp().getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        Object value = sp().getAll().get(key);
        if (value instanceof Number) {
            // Long and Float values are truncated, for example 2.9f gives 2.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Surrounding blanks are ignored, so " 42 " gives 42.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        return defValue;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object value = sp().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Only "true", in any case, gives true. Any other text, for example "1", gives false
            // rather than defValue.
            return Boolean.parseBoolean((String) value);
        }
        return defValue;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Whether comments are shown (settings switch). */
    public static void saveCommentBoolean(String key, boolean value) {
        put(key, value);
    }

    public static boolean getCommentBoolean(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    /** Whether paid items are shown (settings switch). */
    public static void savePayBoolean(String key, boolean value) {
        put(key, value);
    }

    public static boolean getPayBoolean(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }
}
