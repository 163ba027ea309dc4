/*
 * On dialog cancel, builds a result Bundle from the current item id and InAppBilling's static
 * response fields, then passes it to a static method that takes a Bundle. The class and method are
 * found by reflection, and their names come from InAppBilling.getString.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;
import android.os.Bundle;

final class BillingCancelListener implements DialogInterface.OnCancelListener
{
	private Runnable task;

	BillingCancelListener(Runnable task)
	{
		this.task = task;
	}
	public final void onCancel(DialogInterface dialog)
	{
		Bundle bundle = new Bundle();

		// Every key comes from InAppBilling.getString. Each byte array is null when its source
		// string is null, and getBytes uses the platform default charset.
		bundle.putInt(InAppBilling.getString(0, 33), 2);
		bundle.putByteArray(InAppBilling.getString(0, 37), GLOFTHelper.GetItemId() != null ? GLOFTHelper.GetItemId().getBytes() : null);
		bundle.putByteArray(InAppBilling.getString(0, 38), GLOFTHelper.GetItemId() != null ? GLOFTHelper.GetItemId().getBytes() : null);			
		bundle.putByteArray(InAppBilling.getString(0, 41), InAppBilling.responseInfo != null ? InAppBilling.responseInfo.getBytes() : null);
		bundle.putByteArray(InAppBilling.getString(0, 39), InAppBilling.responseData != null ? InAppBilling.responseData.getBytes() : null);
		bundle.putInt(InAppBilling.getString(0, 35), 1);
		bundle.putInt(InAppBilling.getString(0, 34), 1);

		// Reports the result to the game through reflection.
		try {
			// If the class or method cannot be found or invoked, the exception is swallowed, so
			// the cancel callback returns normally.
			Class.forName(InAppBilling.getString(5, 57)).getMethod(InAppBilling.getString(0, 64), Bundle.class).invoke(null, bundle);
		} catch(Exception ex) {

		}	    
	}
}
