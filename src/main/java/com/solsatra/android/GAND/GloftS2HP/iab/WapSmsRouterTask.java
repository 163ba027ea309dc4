/*
 * Starts a transaction on the SkipClickListener's helper for the device's current billing method.
 * It checks http, then sms, then wap; http and sms pass InAppBilling.itemId. Other methods do
 * nothing.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class WapSmsRouterTask implements Runnable
{
	private SkipClickListener router;

	WapSmsRouterTask(SkipClickListener router)
	{
		this.router = router;
	}

	public final void run() {
		// getBillingMethod must return non-null, since equals is called on its result.
		if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("http"))
		{
			router.helper.processHttpTransaction(InAppBilling.itemId);
		}
		else if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("sms"))
		{
			router.helper.processSmsTransaction(InAppBilling.itemId);
		}
		else if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("wap"))
		{
			router.helper.processWapTransaction();
		}
	}
}
