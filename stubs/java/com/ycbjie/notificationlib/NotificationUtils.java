// Stand-in for the unserved NotificationLib library: posts a notification built from the settings given.
package com.ycbjie.notificationlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtils {

    private static final String CHANNEL_ID = "default";

    private final Context context;
    private PendingIntent contentIntent;
    private String ticker;
    private long when = System.currentTimeMillis();
    private int priority = NotificationCompat.PRIORITY_DEFAULT;
    private boolean ongoing;
    private int defaults;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public NotificationUtils setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationUtils setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationUtils setWhen(long when) {
        this.when = when;
        return this;
    }

    public NotificationUtils setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationUtils setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public void sendNotification(int id, String title, String content, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setWhen(when)
                .setPriority(priority)
                .setOngoing(ongoing)
                .setDefaults(defaults)
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        manager.notify(id, builder.build());
    }
}
