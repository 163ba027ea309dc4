package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

final class ErrorDialogTask implements Runnable
{
	private String tag;
	
	private ButtonClickListener clickListener;

	ErrorDialogTask(ButtonClickListener listener)
	{
		clickListener = listener;
	}
	/**
	 * Shows a new dialog whose cancel goes to BillingCancelListener. Exceptions while creating or
	 * showing it are swallowed.
	 */
	public final void run()
	{
		try {
			CustomizeDialog customizeDialog = new CustomizeDialog(SUtils.getContext(), 1);
	        customizeDialog.setOnCancelListener(new BillingCancelListener(this));
	        customizeDialog.show();
		} catch (Exception e) {
		}  
	}

}
