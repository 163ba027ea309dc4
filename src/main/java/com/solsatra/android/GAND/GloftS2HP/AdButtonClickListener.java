/*
 * Click handler that shows the ad banner inside the activity's ad layout, using the ad server held
 * by that activity.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class AdButtonClickListener implements android.view.View.OnClickListener
{
	private AdServerActivity activity;

	AdButtonClickListener(AdServerActivity adServerActivity)
	{
		this.activity = adServerActivity;
	}

	public final void onClick(View view)
	{
		activity.adServer.showBanner(activity.adLayout);
	}
}
