/*
 * Click handler that hides the ad banner in the activity's ad layout, using the ad server held by
 * that activity.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class AdSecondaryClickListener implements android.view.View.OnClickListener
{
	private AdServerActivity activity;

	AdSecondaryClickListener(AdServerActivity adServerActivity)
	{
		this.activity = adServerActivity;
	}

	public final void onClick(View view)
	{
		activity.adServer.hideBanner(activity.adLayout);
    }
}
