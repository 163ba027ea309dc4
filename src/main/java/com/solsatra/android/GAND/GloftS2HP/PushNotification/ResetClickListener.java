/*
 * Handles the dialog's dismiss button by resetting both the launch status and the notification
 * status in C2DMAndroidUtils, and does nothing else.
 */
package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.content.DialogInterface;

final class ResetClickListener
implements android.content.DialogInterface.OnClickListener
{
	private AlertDialogRunnable runnable;
	
	ResetClickListener(AlertDialogRunnable runnable) 
	{
		super();
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		C2DMAndroidUtils.ResetLaunchStatus();
		C2DMAndroidUtils.ResetNotificationStatus();
	}
}
