package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * What C2DMReceiver does with a push message besides reading it: the sound, the status bar
 * notification that opens the game, and the in-game dialog (AlertDialogRunnable).
 * While the game is showing (from Init, at its start or return, until it stops), suppressNotification
 * is set: a message is then shown in the game's dialog, and in the status bar only when its display
 * mode is "1". The message's bundle is kept until the dialog is answered, so a game opened later
 * (from the notification) shows the dialog at its start and tells the engine that a push message
 * opened it.
 */
public final class C2DMAndroidUtils
{
	/** Id of the push notification; the reminders of RF12Service use 0. */
	private static final int NOTIFICATION_ID = 1;

	public static Reference<Context> contextRef;
	/** Set by C2DMReceiver while a received message has no status bar notification. */
	public static boolean notificationPending;
	/** Set when the player chose "play" in the dialog. */
	public static boolean playRequested;
	public static boolean suppressNotification;

	private static Bundle bundleData;

	public static void Init(Game game)
	{
		contextRef = new WeakReference<Context>(game);
		suppressNotification = true;
		if(bundleData != null)
			showDialog();
	}

	/** 1 when the game starts for a push message (one not answered yet, or "play" chosen), else 0. */
	public static int LaunchGamebyNotification()
	{
		return bundleData != null || playRequested ? 1 : 0;
	}

	public static void OpenBrowser(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		contextRef.get().startActivity(intent);
	}

	public static void ResetLaunchStatus()
	{
		playRequested = false;
	}

	public static void ResetNotificationStatus()
	{
		notificationPending = false;
		bundleData = null;
	}

	/** Keeps the message; while the game runs, its dialog is shown at once. */
	public static void SetBundleData(Bundle bundle)
	{
		bundleData = bundle;
		if(suppressNotification)
			showDialog();
	}

	private static void showDialog()
	{
		new Handler(Looper.getMainLooper()).post(new AlertDialogRunnable());
	}

	public static void generateNotification(Context context, String message, String title, Intent intent)
	{
		Notification notification = new Notification(R.drawable.icon, title, System.currentTimeMillis());
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
		contentView.setImageViewResource(R.id.image, R.drawable.icon);
		contentView.setTextViewText(R.id.text, message);
		notification.contentView = contentView;
		notification.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}

	/** Opens the game, with the message, its type and its url as extras. */
	public static Intent getLaunchIntent(Context context, String message, String type, String url)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(context, Game.class);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("message", message);
		intent.putExtra("type", type);
		intent.putExtra("url", url);
		return intent;
	}

	public static void playNotificationSound(Context context)
	{
		Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		if(ringtone != null)
			ringtone.play();
	}
}
