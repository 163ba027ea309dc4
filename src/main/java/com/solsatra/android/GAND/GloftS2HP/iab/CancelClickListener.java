/*
 * Handles a dialog button press by starting a new thread that runs CancelTask, so the work runs
 * off the thread that delivers the click.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private GLOFTHelper helper;
    
    CancelClickListener(final GLOFTHelper helper) {
        this.helper = helper;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        new Thread(new CancelTask(this)).start();
    }
}
