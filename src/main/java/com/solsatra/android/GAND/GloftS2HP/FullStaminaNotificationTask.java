package com.solsatra.android.GAND.GloftS2HP;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.Random;
import java.util.TimerTask;

/**
 * Marks stamina as full in the stored preferences, then posts a notification that opens Game when
 * tapped.
 */
final class FullStaminaNotificationTask extends TimerTask {
    private RF12Service service;

    FullStaminaNotificationTask(RF12Service mainService) {
        this.service = mainService;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // Mode 0 keeps the file private to the app. commit() writes synchronously, so the stored
        // value is -1 even if posting the notification below fails.
        SharedPreferences.Editor ed = this.service.getSharedPreferences("RF12Service", 0).edit();
        ed.putLong("EnergyTimeRecover", -1L);
        ed.commit();
        Notification m = new Notification(R.drawable.icon, this.service.getString(R.string.app_name, this), System.currentTimeMillis());
        m.vibrate = new long[]{100, 100, 200, 300};
        m.defaults = ~Notification.DEFAULT_VIBRATE;
        Context mContext = this.service.getApplicationContext();
        String tMessage = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_1, this);
        // 0 keeps message 1, while 1 and 2 pick messages 2 and 3, each about one time in three.
        switch (new Random().nextInt(3)) {
            case 1:
                tMessage = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_2, this);
                break;
            case 2:
                tMessage = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_3, this);
                break;
        }
        Intent myIntent = new Intent(Intent.ACTION_MAIN);
        // The activity and the RemoteViews package are plain strings that must follow a package or
        // activity rename.
        myIntent.setComponent(ComponentName.unflattenFromString("com.solsatra.android.GAND.GloftS2HP/.Game"));
        myIntent.putExtra("popup", 1);
        myIntent.putExtra("Notification", 1);
        myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        RemoteViews contentView = new RemoteViews("com.solsatra.android.GAND.GloftS2HP", R.layout.custom_notification_layout);
        contentView.setImageViewResource(R.id.image, R.drawable.icon);
        contentView.setTextViewText(R.id.text, tMessage);
        m.contentView = contentView;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
        myIntent.addFlags(268435456);
        m.contentIntent = PendingIntent.getActivity(mContext, 0, myIntent, 0);
        // Shares the service's notification id with the other timed notice, so whichever posts
        // last is the one shown.
        this.service.notificationManager.notify(this.service.notificationId, m);
    }
}
