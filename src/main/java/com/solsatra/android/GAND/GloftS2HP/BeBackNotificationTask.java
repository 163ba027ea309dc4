/*
 * Posts a status-bar notification when the timer fires; it shows one of three randomly chosen
 * messages beside the app icon in a custom layout and reopens the Game activity when tapped. It
 * borrows the service's NotificationManager and notification id, so it needs a live RF12Service.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.Random;
import java.util.TimerTask;

final class BeBackNotificationTask extends TimerTask {
    private RF12Service service;

    BeBackNotificationTask(RF12Service mainService) {
        this.service = mainService;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Notification notification = new Notification(R.drawable.icon, this.service.getString(R.string.app_name, this), System.currentTimeMillis());
        // Off 100 ms, on 100, off 200, on 300. The defaults below are all but vibration, so this pattern is used.
        notification.vibrate = new long[]{100, 100, 200, 300};
        notification.defaults = ~Notification.DEFAULT_VIBRATE;
        Context context = this.service.getApplicationContext();
        String message = this.service.getString(R.string.BE_BACK_NOTIFICATION_1, this);
        // nextInt(3) returns 0, 1 or 2; 0 matches no case and keeps BE_BACK_NOTIFICATION_1, so
        // each message has a one-in-three chance.
        switch (new Random().nextInt(3)) {
            case 1:
                message = this.service.getString(R.string.BE_BACK_NOTIFICATION_2, this);
                break;
            case 2:
                message = this.service.getString(R.string.BE_BACK_NOTIFICATION_3, this);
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
        // The new-task flag is needed because a notification starts the activity from outside any
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with no flags means an existing matching PendingIntent is reused as it
        // is; its extras hold the same values anyway.
        notification.contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        this.service.notificationManager.notify(this.service.notificationId, notification);
    }
}
