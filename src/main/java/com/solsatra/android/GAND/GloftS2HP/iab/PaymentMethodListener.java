/*
 * Acts on the confirm button of the payment-method list. It reads the row stored in
 * helper.selectedIndex by SelectionListener, not the which argument, and routes by that row's
 * text, also checking that the billing profile offers the method.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;

final class PaymentMethodListener implements DialogInterface.OnClickListener {
    private GLOFTHelper helper;
    private CharSequence[] items;
    
    PaymentMethodListener(final GLOFTHelper helper, final CharSequence[] items) {
        this.helper = helper;
        this.items = items;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // A row counts as a credit card if its text contains the credit card or account label,
        // MASTERCARD or VISA. A card name from getCardOnFileName therefore matches when it holds
        // one of these.
        if ((this.items[this.helper.selectedIndex].toString().indexOf(SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD)) >= 0 || this.items[this.helper.selectedIndex].toString().indexOf(SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ACCOUNT)) >= 0 || this.items[this.helper.selectedIndex].toString().indexOf("MASTERCARD") >= 0 || this.items[this.helper.selectedIndex].toString().indexOf("VISA") >= 0) && XPlayer.getDevice().getBillingProfile().hasBillingMethod("cc")) {
            GLOFTHelper.GetItemId();
            this.helper.startCreditCardPurchase();
        }
        // The Boku row must match exactly and starts a Boku transaction for the current item.
        if (this.items[this.helper.selectedIndex].equals("Boku") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("boku")) {
            GLOFTHelper.ProcessTransactionBOKU(GLOFTHelper.GetItemId());
        }
        if (this.items[this.helper.selectedIndex].equals("Paypal") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("paypal")) {
            GLOFTHelper.GetItemId();
        }
        // These tests are separate ifs, so a row that meets two of them runs both branches. Here
        // AddNewCreditCard runs before the card purchase starts.
        if (this.items[this.helper.selectedIndex].equals(SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ADD_NEW_CREDIT_CARD))) {
            LicenseManagement.AddNewCreditCard();
            GLOFTHelper.GetItemId();
            this.helper.startCreditCardPurchase();
        }
    }
}
