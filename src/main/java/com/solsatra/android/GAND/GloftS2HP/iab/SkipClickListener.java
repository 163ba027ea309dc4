/*
 * On a button press, starts WapSmsRouterTask on a new thread, passing this listener so the task
 * can use its helper.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

final class SkipClickListener implements DialogInterface.OnClickListener {
    final GLOFTHelper helper;
    
    SkipClickListener(final GLOFTHelper helper) {
        this.helper = helper;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        new Thread(new WapSmsRouterTask(this)).start();
    }
}
