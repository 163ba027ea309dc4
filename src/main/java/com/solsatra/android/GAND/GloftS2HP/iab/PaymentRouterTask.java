/*
 * Starts a transaction on the ConfirmClickListener's helper for the device's current billing
 * method: http and sms with InAppBilling.itemId, wap with no id. Any other method, cc included,
 * does nothing.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class PaymentRouterTask implements Runnable
{
	private ConfirmClickListener router;

	PaymentRouterTask(ConfirmClickListener router)
	{
		this.router = router;
	}
	public final void run()
	{
		if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("http"))
		{
			router.helper.processHttpTransaction(InAppBilling.itemId);
		}
		else if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("wap"))
		{
			router.helper.processWapTransaction();
		}
		else if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("sms"))
		{
			router.helper.processSmsTransaction(InAppBilling.itemId);
		}
	}
}
