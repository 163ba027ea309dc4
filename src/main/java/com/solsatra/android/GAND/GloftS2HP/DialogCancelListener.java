/*
 * When a dialog is cancelled rather than answered, clears GLiveMain.dialogShown just as the click
 * listeners do, so another dialog may open.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private GLiveMain.HelloWebViewClient host;

    DialogCancelListener(GLiveMain.HelloWebViewClient host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        GLiveMain.dialogShown = false;
    }
}
