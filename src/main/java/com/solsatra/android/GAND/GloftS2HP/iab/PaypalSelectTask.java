/*
 * Fetches the XPlayer through GLOFTHelper, then selects paypal as the device's billing method.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class PaypalSelectTask implements Runnable {
	private CustomizeDialog dialog;

	PaypalSelectTask(CustomizeDialog dialog) {
		this.dialog = dialog;
	}

	public final void run() {
		GLOFTHelper.GetXPlayer();
		XPlayer.getDevice().getBillingInfo().selectBillingMethod("paypal");
		GLOFTHelper.GetInstance();
		GLOFTHelper.GetItemId();
	}
}
