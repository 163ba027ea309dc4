/*
 * Starts the helper's purchase for the item id that GetItemId returns when this runs.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

final class PurchaseStarter implements Runnable {
    private GLOFTHelper helper;
    
    PurchaseStarter(final GLOFTHelper helper) {
        this.helper = helper;
    }

    public final void run() {
        this.helper.startPurchase(GLOFTHelper.GetItemId());
    }
}
