/*
 * Runnable that shows a new CustomizeDialog on the SUtils context and sends its cancel to
 * BillingCancelListener.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

final class BillingDialogTask implements Runnable
{
	private String tag;
	
	private CustomizeDialog dialog;

	BillingDialogTask(CustomizeDialog dialog)
	{
		this.dialog = dialog;
	}
	public final void run()
	{
		try
		{
			// Exceptions from building or showing the dialog are swallowed, so run always returns
			// normally.
			CustomizeDialog customizeDialog = new CustomizeDialog(SUtils.getContext(), 1);
	        customizeDialog.setOnCancelListener(new BillingCancelListener(this));
	        customizeDialog.show(); 
		} 
		catch (Exception e1) 
		{
		}
	}
}
