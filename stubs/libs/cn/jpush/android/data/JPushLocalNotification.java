// Stand-in for cn.jpush.android JPushLocalNotification (SDK not served by Maven Central): a local notification and when to post it.
package cn.jpush.android.data;

public class JPushLocalNotification {
    private long notificationId, broadcastTime;
    private String content, title, extras;

    /** Only the default notification style exists here, so the builder id is not kept. */
    public void setBuilderId(long builderId) {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public long getBroadcastTime() {
        return broadcastTime;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getExtras() {
        return extras;
    }
}
