/*
 * Selects cc as the device's billing method and starts a credit-card transaction through the
 * GLOFTHelper instance, whatever selectBillingMethod returns.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class CreditCardSelectTask implements Runnable
{
	private CustomizeDialog dialog;

	CreditCardSelectTask(CustomizeDialog dialog)
	{
		this.dialog = dialog;
	}
	public final void run() 
	{
		GLOFTHelper.GetXPlayer();
		XPlayer.getDevice().getBillingInfo().selectBillingMethod("cc");
		GLOFTHelper helper = GLOFTHelper.GetInstance();
		GLOFTHelper.GetItemId();
		helper.processCreditCardTransaction();
	}
}
