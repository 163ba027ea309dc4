package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

final class ConfirmDialogTask implements Runnable
{
	private String tag;

	private InAppBillingActivity activity;

	ConfirmDialogTask(InAppBillingActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * Shows a new dialog whose cancel goes to BillingCancelListener. Failures to create or show it
	 * are swallowed.
	 */
	public final void run()
	{
		try
		{
			CustomizeDialog customizeDialog = new CustomizeDialog(SUtils.getContext(), 1);
			customizeDialog.setOnCancelListener(new BillingCancelListener(this));
			customizeDialog.show();
		}
		catch (Exception e) {
		}
	}	
}
