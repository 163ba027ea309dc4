/*
 * Click handler whose onClick does nothing, which leaves GLiveMain.dialogShown unchanged, unlike
 * the other dialog listeners here.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class DialogNoOpClickListener implements DialogInterface.OnClickListener {
    private GLiveMain.HelloWebViewClient owner;

    DialogNoOpClickListener(GLiveMain.HelloWebViewClient owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
