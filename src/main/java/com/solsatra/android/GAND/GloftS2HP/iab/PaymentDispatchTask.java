/*
 * Tries billing methods in a fixed order: http (only if the dialog also has http enabled), then
 * wap, then sms, then boku. It starts the transaction for the first method whose selection
 * succeeds.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class PaymentDispatchTask implements Runnable
{
	private CustomizeDialog dialog;

	PaymentDispatchTask(CustomizeDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void run() 
	{
		GLOFTHelper.GetXPlayer();
		// selectBillingMethod("http") is called before isHttpEnabled, so it runs even when the
		// dialog has http off.
		if(XPlayer.getDevice().getBillingInfo().selectBillingMethod("http") && dialog.isHttpEnabled()) 
		{
			GLOFTHelper.GetInstance().processHttpTransaction(GLOFTHelper.GetItemId());
		}
		else
		{
			GLOFTHelper.GetXPlayer();
			if(XPlayer.getDevice().getBillingInfo().selectBillingMethod("wap")) 
			{
				GLOFTHelper helper = GLOFTHelper.GetInstance();
				GLOFTHelper.GetItemId();
				helper.processWapTransaction();
			}
			else
			{
				GLOFTHelper.GetXPlayer();
				if(XPlayer.getDevice().getBillingInfo().selectBillingMethod("sms")) 
				{ 
					GLOFTHelper.GetInstance().processSmsTransaction(GLOFTHelper.GetItemId());
				}
				else
				{ 
					GLOFTHelper.GetXPlayer();
					// Boku is the last resort: its selection result is not checked, and
					// ProcessTransactionBOKU is called statically with the item id.
					XPlayer.getDevice().getBillingInfo().selectBillingMethod("boku");
					GLOFTHelper.GetInstance();
					GLOFTHelper.ProcessTransactionBOKU(GLOFTHelper.GetItemId());
				}
			}
		}
	}
}
