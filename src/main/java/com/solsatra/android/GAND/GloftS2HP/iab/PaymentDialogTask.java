/*
 * Shows a CustomizeDialog with a BillingCancelListener attached. The dialog's second argument is 0
 * when LicenseManagement has a stored payment type and 2 when it returns -1. Any exception is
 * swallowed.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

final class PaymentDialogTask implements Runnable {

	private String itemId;
	private GLOFTHelper helper;

	PaymentDialogTask(final GLOFTHelper helper) {
		this.helper = helper;
	}

	public final void run() {
		CustomizeDialog dialog;

		try {
			if (LicenseManagement.GetUserPaymentType() != -1) {
				dialog = new CustomizeDialog(SUtils.getContext(), 0);
			} else {
				dialog = new CustomizeDialog(SUtils.getContext(), 2);
			}
			dialog.setOnCancelListener(new BillingCancelListener(this));
			dialog.show();
		} catch (Exception ex) {}
	}

}
