/*
 * Collects small app-wide helpers: a lazily created shared Gson, the request base URL, a toast
 * with a custom layout, logging, a network-type check, placing a drawable on a TextView, date
 * formatting and a double-click guard. The Gson instance and the last click time are static
 * fields, so every caller in the process shares them.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.annotation.SuppressLint;
import com.oblarel.NewCloudApp.jiuwei37726.net.CommonUrl;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.oblarel.NewCloudApp.jiuwei37726.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SysUtils {

    private static Gson gson;
    private static long lastClickTime;

    /**
     * Creates the Gson only on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static final Gson getInstance() {
        if (gson == null)
            synchronized (Gson.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        return gson;
    }

    public static String getRequestUrl() {
        return CommonUrl.HEADURL;
    }

    //自定义土司样式
    public static void showToast(Activity context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_manager_sign_in_toast, null);
        View msg_toast_layout = layout.findViewById(R.id.msg_toast_layout);
        // On the 0 to 255 scale, an alpha of 100 makes the toast background about 39% opaque while
        // the text stays fully opaque.
        msg_toast_layout.getBackground().setAlpha(100);
        TextView textView = (TextView) layout.findViewById(R.id.manager_sign_in_success_view);
        textView.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    public static void println(String msg) {
        Log.i("XH_LOG", msg);
    }

    public static final int NETWORN_NONE = 0;
    public static final int NETWORN_WIFI = 1;
    public static final int NETWORN_MOBILE = 2;

    /**
     * Wi-Fi is checked first, so when both networks are up the result is NETWORN_WIFI. CONNECTING
     * counts as available, and a missing NetworkInfo gives a null state that matches neither
     * check.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Wifi
        NetworkInfo info = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = info == null ? null : info.getState();
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            return NETWORN_WIFI;
        }
        // 移动网络
        info = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        state = info == null ? null : info.getState();
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            return NETWORN_MOBILE;
        }
        return NETWORN_NONE;

    }

    /**
     * pos selects the side: 0 is left, 1 right, 2 top and 3 bottom. Any other value leaves the
     * TextView's drawables unchanged.
     */
    public static void setTextIcon(Context context,TextView view, int icon, int pos) {
        Drawable img = context.getResources().getDrawable(icon);
        // 必须设置图片大小，否则不显示
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        if (pos == 0) {
            view.setCompoundDrawables(img, null, null, null);
        } else if (pos == 1) {

            view.setCompoundDrawables(null, null, img, null);
        } else if (pos == 2) {
            view.setCompoundDrawables(null, img, null, null);
        } else if (pos == 3) {
            view.setCompoundDrawables(null, null, null, img);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formateLongDate(long times) {
        // A new formatter is created on every call because SimpleDateFormat is not safe to share
        // across threads. Seconds are dropped, and the device's default time zone applies.
        SimpleDateFormat timeformat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String newString = timeformat.format(new Date(times));
        return newString;
    }

    /**
     * Returns true when called within 800 ms of the last accepted click. A true result does not
     * update lastClickTime, so the window is measured from the last false result. For example,
     * calls at t, t+500 and t+900 ms return false, true and false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
