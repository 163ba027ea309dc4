package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

final class PaymentDialogTask implements Runnable {

	private String itemId;
	private GLOFTHelper helper;

	PaymentDialogTask(final GLOFTHelper helper) {
		this.helper = helper;
	}

	public final void run() {
		CustomizeDialog show;

		try {
			if (LicenseManagement.GetUserPaymentType() != -1) {
				show = new CustomizeDialog(SUtils.getContext(), 0);
			} else {
				show = new CustomizeDialog(SUtils.getContext(), 2);
			}
			show.setOnCancelListener(new BillingCancelListener(this));
			show.show();
		} catch (Exception ex) {}
	}

}
