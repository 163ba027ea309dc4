/*
 * Records the tapped row in helper.selectedIndex without acting on it. The confirm handler later
 * reads that index to pick the payment method.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

final class SelectionListener implements DialogInterface.OnClickListener {
    private GLOFTHelper helper;
    
    SelectionListener(final GLOFTHelper helper) {
        this.helper = helper;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.helper.selectedIndex = which;
    }
}
