/*
 * Marks stamina as recovered in the service's private preferences, then posts a status-bar
 * notification that shows one of three random messages and reopens the Game activity when tapped.
 * It shares its layout, intent and notification id with the be-back task, and needs a live
 * RF12Service for the manager and the id.
 */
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

final class FullStaminaNotificationTask extends TimerTask {
    private RF12Service service;

    FullStaminaNotificationTask(RF12Service mainService) {
        this.service = mainService;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        // commit() writes synchronously, so the stored value is -1 even if posting the notification
        // below fails.
        SharedPreferences.Editor editor = this.service.getSharedPreferences("RF12Service", Context.MODE_PRIVATE).edit();
        // -1 replaces whatever recovery time was stored under EnergyTimeRecover in the RF12Service
        // preferences file.
        editor.putLong("EnergyTimeRecover", -1L);
        editor.commit();
        Notification notification = new Notification(R.drawable.icon, this.service.getString(R.string.app_name, this), System.currentTimeMillis());
        notification.vibrate = new long[]{100, 100, 200, 300};
        notification.defaults = ~Notification.DEFAULT_VIBRATE;
        Context context = this.service.getApplicationContext();
        String message = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_1, this);
        // 0 matches no case and keeps FULL_STAMINA_NOTIFICATION_1; 1 and 2 swap in the other two
        // messages.
        switch (new Random().nextInt(3)) {
            case 1:
                message = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_2, this);
                break;
            case 2:
                message = this.service.getString(R.string.FULL_STAMINA_NOTIFICATION_3, this);
                break;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(ComponentName.unflattenFromString("com.solsatra.android.GAND.GloftS2HP/.Game"));
        intent.putExtra("popup", 1);
        intent.putExtra("Notification", 1);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        RemoteViews contentView = new RemoteViews("com.solsatra.android.GAND.GloftS2HP", R.layout.custom_notification_layout);
        contentView.setImageViewResource(R.id.image, R.drawable.icon);
        contentView.setTextViewText(R.id.text, message);
        notification.contentView = contentView;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code, action, component and category match the be-back task, so with flags 0
        // both tasks get the same PendingIntent.
        notification.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // Posting under the same id as another live notification replaces it instead of adding a
        // second one.
        this.service.notificationManager.notify(this.service.notificationId, notification);
    }
}
