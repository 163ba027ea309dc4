/*
 * On a dialog button press, builds the purchase Bundle and hands it by reflection to a static
 * Bundle-taking method. The Bundle holds the item id, the transaction id and the InAppBilling
 * response data and info as byte arrays, each null when its source is null.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;
import android.os.Bundle;

final class ClosePurchaseListener implements DialogInterface.OnClickListener {
    private GLOFTHelper helper;
    
    ClosePurchaseListener(final GLOFTHelper helper) {
        this.helper = helper;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Bundle bundle = new Bundle();
        bundle.putInt(InAppBilling.getString(0, 33), 2);
        bundle.putByteArray(InAppBilling.getString(0, 37), (GLOFTHelper.GetItemId() != null) ? GLOFTHelper.GetItemId().getBytes() : null);
        bundle.putByteArray(InAppBilling.getString(0, 38), (GLOFTHelper.transactionId != null) ? GLOFTHelper.transactionId.getBytes() : null);
        bundle.putByteArray(InAppBilling.getString(0, 41), (InAppBilling.responseData != null) ? InAppBilling.responseData.getBytes() : null);
        bundle.putByteArray(InAppBilling.getString(0, 39), (InAppBilling.responseInfo != null) ? InAppBilling.responseInfo.getBytes() : null);
        bundle.putInt(InAppBilling.getString(0, 35), 1);
        // This entry is 1 here, as on the cancel paths; only PurchaseWorker's success path sends
        // 0.
        bundle.putInt(InAppBilling.getString(0, 34), 1);
        // Errors from the reflective lookup or call are swallowed, so the click never throws.
        try {
            Class.forName(InAppBilling.getString(5, 57)).getMethod(InAppBilling.getString(0, 64), Bundle.class).invoke(null, bundle);
        }
        catch (Exception ex) {}
    }
}
