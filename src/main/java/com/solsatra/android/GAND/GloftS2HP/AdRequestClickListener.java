/*
 * On click, shows a short toast and then starts a new thread that runs a SuccessAction built from
 * this listener, so the request work runs off the UI thread.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;
import android.widget.Toast;

final class AdRequestClickListener implements android.view.View.OnClickListener
{
	final AdServerActivity activity;

	AdRequestClickListener(AdServerActivity adServerActivity)
	{
		this.activity = adServerActivity;
	}

	public final void onClick(View view)
	{
		Toast.makeText(activity, "Request sent. Waiting for reply...", Toast.LENGTH_SHORT).show();
		new Thread(new SuccessAction(this)).start();
	}
}
