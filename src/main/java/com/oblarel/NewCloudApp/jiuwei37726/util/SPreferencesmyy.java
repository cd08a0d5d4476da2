/*
 * Stores and reads app values in one private SharedPreferences file named by SP_NAME. setData and
 * getData choose the typed put or get from the runtime type of the value or default, so the
 * default passed to getData decides which type is read back. Lists of learning-tool and course
 * beans are kept as JSON strings written by Gson and parsed back with a TypeToken. Every write
 * uses commit, which blocks until the file is saved.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarel.NewCloudApp.newApp.activity.bean.CourseSelectBean;
import com.oblarel.NewCloudApp.newApp.activity.bean.MyLearnTool;

import java.util.ArrayList;
import java.util.List;

public class SPreferencesmyy {

    private static final String SP_NAME = "save_shared_data";


    /**
     * Only String, Long, Boolean, Float and Integer values are stored. Any other type, including
     * Double or null, writes nothing and returns false; otherwise the result is commit's success
     * flag.
     */
    public static boolean setData(Context context, String key, Object value) {
        if (context == null)
            return false;
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        boolean isCommited = false;
        if (value instanceof String) {
            isCommited = preferences.edit().putString(key, (String) value).commit();
        } else if (value instanceof Long) {
            isCommited = preferences.edit().putLong(key, ((Long) value).longValue()).commit();
        } else if (value instanceof Boolean) {
            isCommited = preferences.edit().putBoolean(key, ((Boolean) value).booleanValue
                    ()).commit();
        } else if (value instanceof Float) {
            isCommited = preferences.edit().putFloat(key, ((Float) value).floatValue()).commit();
        } else if (value instanceof Integer) {
            isCommited = preferences.edit().putInt(key, ((Integer) value).intValue()).commit();
        }
        return isCommited;
    }

    /**
     * Returns null when context is null or when the default is not one of the five handled types,
     * which includes a null default. Reading a key with a default of a different type throws
     * ClassCastException. For example, a value saved as an Integer and read with a Long default
     * fails this way.
     */
    public static Object getData(Context context, String key, Object defaultObtect) {
        if (context == null)
            return null;

        Object objectResult = null;
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (defaultObtect instanceof String) {
            objectResult = preferences.getString(key, (String) defaultObtect);
        } else if (defaultObtect instanceof Long) {
            objectResult = preferences.getLong(key, ((Long) defaultObtect).longValue());
        } else if (defaultObtect instanceof Boolean) {
            objectResult = preferences.getBoolean(key, ((Boolean) defaultObtect).booleanValue());
        } else if (defaultObtect instanceof Float) {
            objectResult = preferences.getFloat(key, ((Float) defaultObtect).floatValue());
        } else if (defaultObtect instanceof Integer) {
            objectResult = preferences.getInt(key, ((Integer) defaultObtect).intValue());
        }

        return objectResult;
    }

    /**
     * A null or empty list is ignored instead of written, so a list saved earlier stays under the
     * key.
     */
    public static void setListData(Context context, String key, ArrayList<MyLearnTool>
            datalist) {
        if (null == context || null == datalist || datalist.size() <= 0)
            return;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(key, strJson);
        editor.commit();
    }

    /**
     * Unlike the setter, this method does not check context for null. It returns an empty list
     * only when the key is missing and deflut is null. Otherwise the text goes to Gson: a stored
     * JSON array yields its beans, and malformed text throws JsonSyntaxException.
     */
    public static ArrayList<MyLearnTool> getListData(Context context, String key,
                                                                 String deflut) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        ArrayList<MyLearnTool> datalist = new ArrayList<MyLearnTool>();
        String strJson = sp.getString(key, deflut);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<MyLearnTool>>() {
        }.getType());
        return datalist;
    }
    /**
     * Works like setListData but for CourseSelectBean lists. Both kinds of list share one
     * preferences file, so only distinct keys keep them apart.
     */
    public static void setCourseListData(Context context, String key, ArrayList<CourseSelectBean>
            datalist) {
        if (null == context || null == datalist || datalist.size() <= 0)
            return;
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(key, strJson);
        editor.commit();
    }

    /**
     * Mirrors getListData for course beans. The anonymous TypeToken keeps the generic element
     * type, so Gson builds CourseSelectBean objects instead of generic maps.
     */
    public static ArrayList<CourseSelectBean> getCourseListData(Context context, String key,
                                                                 String deflut) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        ArrayList<CourseSelectBean> datalist = new ArrayList<CourseSelectBean>();
        String strJson = sp.getString(key, deflut);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<CourseSelectBean>>() {
        }.getType());
        return datalist;
    }


}
