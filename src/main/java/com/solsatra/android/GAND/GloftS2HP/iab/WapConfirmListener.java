package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

final class WapConfirmListener implements DialogInterface.OnClickListener 
{
	private InAppBillingActivity activity;

	WapConfirmListener(InAppBillingActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Runs for every button; which is not read. The WAP id is stored before confirmWapTransaction
	 * runs, then the activity moves to the exit state.
	 */
	public final void onClick(DialogInterface dialog, int which)
	{
		GLOFTHelper.setWAPID(activity.getWapId());
		GLOFTHelper.GetInstance().confirmWapTransaction();
  		activity.goToState(InAppBillingActivity.STATE_EXIT);
	}
}
