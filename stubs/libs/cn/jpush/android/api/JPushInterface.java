// Stand-in for cn.jpush.android JPushInterface (SDK not served by Maven Central): local notifications via AlarmManager; no push service.
package cn.jpush.android.api;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

public class JPushInterface {
    /** Schedules the notification for its broadcast time; a later one with the same notification id replaces it. */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class)
                .putExtra(LocalNotificationReceiver.EXTRA_ID, (int) notification.getNotificationId())
                .putExtra(LocalNotificationReceiver.EXTRA_TITLE, notification.getTitle())
                .putExtra(LocalNotificationReceiver.EXTRA_CONTENT, notification.getContent())
                .putExtra(LocalNotificationReceiver.EXTRA_EXTRAS, notification.getExtras());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent pending = PendingIntent.getBroadcast(context, (int) notification.getNotificationId(), intent, flags);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.set(AlarmManager.RTC_WAKEUP, notification.getBroadcastTime(), pending);
    }
}
