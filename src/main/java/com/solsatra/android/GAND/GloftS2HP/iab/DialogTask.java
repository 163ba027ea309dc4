/*
 * Builds and shows one billing dialog, chosen by an integer type, when run as a Runnable. run
 * creates the action objects and picks a GLOFTHelper factory for the type. Where needed it fills
 * the dialog text from the device billing profile, then shows the dialog with the SUtils context
 * as its owner activity. Types the switch does not handle, and the payment-method type when the
 * profile has no cc method, leave the dialog null, so nothing is shown. Any exception while
 * building or showing the dialog is swallowed.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.app.Activity;
import android.app.Dialog;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;

final class DialogTask implements Runnable {
    private GLOFTHelper helper;
    /**
     * Package-visible so that the action objects, which receive this task, can read the item.
     */
    final String itemId;
    /**
     * Chooses the dialog in run; the handled values are 1, 2 and 4 through 11, so 3 and any other
     * value show nothing.
     */
    private int type;
    /**
     * Holds the confirmation text while its placeholders are replaced, {ITEM} first and then
     * {PRICE}.
     */
    private String message;
    
    DialogTask(final GLOFTHelper helper, final String itemId, final int type) {
        this.helper = helper;
        this.itemId = itemId;
        this.type = type;
    }

    public void run() {
        try {
            // Every action is created on each run, whatever the type; three separate SuccessAction
            // objects serve the success, pending and success-pending dialogs.
            final ConfirmAction confirmAction = new ConfirmAction(this);
            final FailureAction failureAction = new FailureAction(this);
            final SuccessAction successAction = new SuccessAction(this);
            final SuccessAction pendingAction = new SuccessAction(this);
            final SuccessAction successPendingAction = new SuccessAction(this);
            Dialog dialog = null;
            switch (this.type) {
                case 1: {
                    dialog = GLOFTHelper.createMessageDialog(this.helper, R.string.IAB_NETWORK_ERROR_TITLE, R.string.IAB_NETWORK_ERROR, confirmAction, false, false);
                    break;
                }
                case 2: {
                    // Example: with a name attribute of Gems and a profile price of 0.99, {ITEM}
                    // becomes Gems and then {PRICE} becomes 0.99. The price is the profile's
                    // single price, not one looked up per item.
                    this.message = GLOFTHelper.getStringFormated(R.string.IAB_PURCHASE_ITEM_CONFIRMATION_HTTP_WAP, "{ITEM}", XPlayer.getDevice().getBillingProfile().getItemAttribute(this.itemId, "name"));
                    this.message = GLOFTHelper.getStringFormated(this.message, "{PRICE}", XPlayer.getDevice().getBillingProfile().getPrice());
                    dialog = GLOFTHelper.createConfirmationDialog(this.helper, R.string.IAB_PURCHASE_ITEM_CONFIRMATION_HTTP_WAP_TITLE, this.message, confirmAction, false);
                    break;
                }
                case 7: {
                    // Uses the same two substitutions as type 2, but with the credit card template
                    // and title.
                    this.message = GLOFTHelper.getStringFormated(R.string.IAB_PURCHASE_ITEM_CONFIRMATION_CC_LAYOUT, "{ITEM}", XPlayer.getDevice().getBillingProfile().getItemAttribute(this.itemId, "name"));
                    this.message = GLOFTHelper.getStringFormated(this.message, "{PRICE}", XPlayer.getDevice().getBillingProfile().getPrice());
                    dialog = GLOFTHelper.createConfirmationDialog(this.helper, R.string.IAB_PURCHASE_ITEM_CONFIRMATION_CC_TITLE, this.message, confirmAction, false);
                    break;
                }
                case 5: {
                    dialog = GLOFTHelper.createFailureDialog(this.helper, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE, R.string.IAB_PURCHASE_ITEM_FAILURE, failureAction);
                    break;
                }
                case 4: {
                    dialog = GLOFTHelper.createMessageDialog(this.helper, R.string.IAB_PURCHASE_ITEM_SUCCESS_TITLE, R.string.IAB_PURCHASE_ITEM_SUCCESS, successAction, false, false);
                    break;
                }
                case 6: {
                    dialog = GLOFTHelper.createSuccessPendingDialog(this.helper, R.string.IAB_PURCHASE_ITEM_SUCCESS_PENDING_TITLE, R.string.IAB_PURCHASE_ITEM_SUCCESS_PENDING, successPendingAction);
                    break;
                }
                case 9: {
                    // Only the purchase-pending dialog is also given the item id.
                    dialog = GLOFTHelper.createPurchasePendingDialog(this.helper, R.string.IAB_PURCHASE_ITEM_PURCHASE_PENDING_TITLE, R.string.IAB_PURCHASE_ITEM_PURCHASE_PENDING, pendingAction, this.itemId);
                    break;
                }
                case 8: {
                    // Offer the payment methods supported by the device's billing profile
                    if (XPlayer.getDevice().getBillingProfile().hasBillingMethod("boku") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("cc") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("paypal")) {
                        // After a previous purchase, the list gains an add-new-card entry and the
                        // generic credit card label is replaced by getCardOnFileName. Example:
                        // Boku, Paypal, the stored card, add new card; without a previous purchase
                        // the list is Boku, Paypal, credit card.
                        if (LicenseManagement.PreviousPurchase() == true) {
                            final CharSequence[] methods = { "Boku", "Paypal", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD), SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ADD_NEW_CREDIT_CARD) };
                            methods[2] = GLOFTHelper.getCardOnFileName(this.helper);
                            dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                            break;
                        }
                        final CharSequence[] methods = { "Boku", "Paypal", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD) };
                        dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                        break;
                    }
                    else if (XPlayer.getDevice().getBillingProfile().hasBillingMethod("boku") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("cc")) {
                        if (LicenseManagement.PreviousPurchase() == true) {
                            final CharSequence[] methods = { "Boku", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD), SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ADD_NEW_CREDIT_CARD) };
                            methods[1] = GLOFTHelper.getCardOnFileName(this.helper);
                            dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                            break;
                        }
                        final CharSequence[] methods = { "Boku", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD) };
                        dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                        break;
                    }
                    else if (XPlayer.getDevice().getBillingProfile().hasBillingMethod("cc") && XPlayer.getDevice().getBillingProfile().hasBillingMethod("paypal")) {
                        if (LicenseManagement.PreviousPurchase() == true) {
                            final CharSequence[] methods = { "Paypal", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD), SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ADD_NEW_CREDIT_CARD) };
                            methods[1] = GLOFTHelper.getCardOnFileName(this.helper);
                            dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                            break;
                        }
                        final CharSequence[] methods = { "Paypal", SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD) };
                        dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                        break;
                    }
                    else if (XPlayer.getDevice().getBillingProfile().hasBillingMethod("cc")) {
                        if (LicenseManagement.PreviousPurchase() == true) {
                            final CharSequence[] methods = { SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD), SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ADD_NEW_CREDIT_CARD) };
                            methods[0] = GLOFTHelper.getCardOnFileName(this.helper);
                            dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                            break;
                        }
                        final CharSequence[] methods = { SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_CREDIT_CARD) };
                        dialog = GLOFTHelper.createPaymentMethodDialog(this.helper, methods);
                        break;
                    }
                    else {
                        // Without a cc method no list is built, even when boku or paypal is
                        // present, so the dialog stays null.
                        break;
                    }
                }
                case 10: {
                    // Removes the <currency> tag from the terms template, then fills <price> with
                    // GetItemPrice().
                    final String termsText = GLOFTHelper.getStringFormated(this.helper.billingInfo.getTermsTemplate(), "<currency>", "");
                    new GLOFTHelper(this.helper.billingInfo);
                    final String termsWithPrice = GLOFTHelper.getStringFormated(termsText, "<price>", GLOFTHelper.GetItemPrice());
                    dialog = GLOFTHelper.createTermsDialog(this.helper, R.string.IAB_SKB_TCS, termsWithPrice);
                    break;
                }
                case 11: {
                    dialog = GLOFTHelper.createProgressDialog(this.helper);
                    break;
                }
            }
            if (dialog != null) {
                // The SUtils context is cast to Activity, so a non-Activity context ends in the
                // catch and no dialog appears.
                dialog.setOwnerActivity((Activity) SUtils.getContext());
                dialog.show();
            }
        }
        catch (Exception ex) {
        }
    }
}
