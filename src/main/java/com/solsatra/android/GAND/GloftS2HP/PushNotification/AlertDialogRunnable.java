/*
 * Builds and shows an alert dialog from the message fields that C2DMReceiver keeps in static
 * fields, using the context held by C2DMAndroidUtils.contextRef. The dialog's buttons pass the
 * user's choice to PlayClickListener or ResetClickListener.
 */
package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDialogRunnable implements Runnable
{
	@Override
	public final void run() 
	{
		try {
			AlertDialog alert = new AlertDialog.Builder(C2DMAndroidUtils.contextRef.get()).create();
            alert.setTitle(C2DMReceiver.appName);
            alert.setMessage(C2DMReceiver.body);

            alert.setButton(DialogInterface.BUTTON_POSITIVE, C2DMReceiver.type.equals("play") ? C2DMReceiver.button_play : C2DMReceiver.button_ok, new PlayClickListener(this));
            // Only "play" and "url" messages get a second, dismiss button. Every other type shows
            // just the positive button.
            if(C2DMReceiver.type.equals("play") || C2DMReceiver.type.equals("url")) {
            	alert.setButton(DialogInterface.BUTTON_NEGATIVE, C2DMReceiver.button_ignore, new ResetClickListener(this));
            }
            alert.show();
			
		} catch (Exception e) {
			// errors while showing the dialog are ignored
		}

	}


}
