/*
 * A click closes the ad screen: it clears adShown, finishes the activity, then removes the close
 * button, web view and window layout from rootLayout.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ExitClickListener implements android.view.View.OnClickListener
{
	private IGPFreemiumActivity activity;

	ExitClickListener(IGPFreemiumActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v) 
	{
        IGPFreemiumActivity.adShown = false;
        activity.finish();
        IGPFreemiumActivity.rootLayout.removeView(IGPFreemiumActivity.closeButton);
        IGPFreemiumActivity.rootLayout.removeView(IGPFreemiumActivity.webView);
        IGPFreemiumActivity.rootLayout.removeView(IGPFreemiumActivity.windowLayout);
	}
}
