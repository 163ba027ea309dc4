/*
 * Handles the dialog's positive button. It resets the notification status first, then sets
 * playRequested for a "play" message or opens the stored URL in a browser for a "url" message.
 * Other types do nothing more.
 */
package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.content.DialogInterface;

final class PlayClickListener
implements android.content.DialogInterface.OnClickListener
{
	private AlertDialogRunnable runnable;
	
	PlayClickListener(AlertDialogRunnable runnable) {
		super();
		this.runnable = runnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		C2DMAndroidUtils.ResetNotificationStatus();
        
		if(C2DMReceiver.type.equals("play")) {
        	C2DMAndroidUtils.playRequested = true;
        } else if(C2DMReceiver.type.equals("url")) {
        	C2DMAndroidUtils.OpenBrowser(C2DMReceiver.url);
        }
	}

	

}
