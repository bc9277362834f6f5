/*
 * Runs a long-lived service that turns system clock broadcasts into a bus event: onCreate
 * registers a receiver for time ticks and time changes, and each of them posts an EventCenter with
 * code 316. Each start command takes a wake lock through MobileUtils. onDestroy unregisters the
 * receiver, releases the lock, drops any foreground notification and sets an alarm that sends a
 * broadcast to AlarmRecever one second later. initChannel builds a low-importance notification on
 * channel "1" on API 26 and above and returns null below that.
 */
package com.zenvetia.zspark.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;

import java.util.Calendar;

public class ParkFeeService extends BaseService {

    public static final String ACTION = "com.zenvetia.yccloudpark.service.ParkFeeService";
    private final MyReceiver receiver = new MyReceiver();
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public ParkFeeService getService() {
            return ParkFeeService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final IntentFilter filter = new IntentFilter();
        // Time ticks arrive every minute and are delivered only to receivers registered in code,
        // so this registration cannot be replaced by a manifest entry.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registered on the base context, so onDestroy must unregister on the same context or the
        // receiver leaks.
        getBaseContext().registerReceiver(receiver, filter);
    }

    public Notification initChannel() {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;

        // Notification channels exist only from API 26; on older releases no notification is
        // built.
        if (Build.VERSION.SDK_INT >= 26) {

            //提供唯一ID和一个用户可见的渠道名称来创建通知渠道对象，还有重要性常量。

            String yctc = "yctc";

            // Channel id "1" must match setChannelId below, or the notification has no valid
            // channel.
            NotificationChannel notificationChannel = new NotificationChannel("1", yctc, NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setDescription(yctc);

            notificationChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);

            mNotificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(getApplicationContext())//设置channelID为唯一ID

                    .setContentTitle("New Message")

                    .setContentText("You've received new messages.")

                    .setChannelId("1")

                    .build();

            return notification;
        }

        return null;

    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onBind() invoked!!");

        return binder;
    }

    @Override
    protected void serviceBody() {
        LogUtils.d(TAG, getClass().getSimpleName() + " serviceBody() invoked!!");
        MobileUtils.acquireWakeLock(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getBaseContext().unregisterReceiver(receiver);
        MobileUtils.releaseWakeLock();
        // Passing true also removes the notification shown while in the foreground.
        stopForeground(true);
        this.setAlarmTimer();
    }

    /**
     * 设置一秒后触发的闹钟广播
     */
    protected void setAlarmTimer() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // Example: destroyed at 10:00:00.500, the alarm fires at 10:00:01.500 wall-clock time.
        c.add(Calendar.SECOND, 1);
        Intent intent = new Intent(this, AlarmRecever.class);
        // Request code 0 with the same Intent yields the same PendingIntent, so a newer alarm
        // replaces an earlier pending one.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP wakes the device if it is asleep when the time arrives.
        am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
    }

    private final class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    // Ticks and manual clock changes post the same event, so subscribers refresh
                    // every minute and right after a time change.
                    BusFactory.getBus().post(new EventCenter<>(316));
                    break;
                case Intent.ACTION_TIME_CHANGED:
                    BusFactory.getBus().post(new EventCenter<>(316));
                    break;
            }
        }
    }




}
