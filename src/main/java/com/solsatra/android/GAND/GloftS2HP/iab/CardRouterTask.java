/*
 * Reads the device's current billing method and starts the matching transaction on the
 * RetryClickListener's helper. For http and sms it passes InAppBilling.itemId; wap and cc take no
 * id. Any other method does nothing.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class CardRouterTask implements Runnable
{
	private RetryClickListener router;

	CardRouterTask(RetryClickListener router)
	{
		this.router = router;
	}
	public final void run()
	{
		// getBillingMethod must return non-null, since equals is called on its result; the method
		// is re-read for each comparison.
		if (XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("http"))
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
		else if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("cc"))
		{
			router.helper.processCreditCardTransaction();
		}
	}
}
