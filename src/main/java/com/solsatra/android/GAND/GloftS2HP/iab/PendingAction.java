package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

/**
 * Ok of the purchase pending dialog: closes it; the purchase goes on at the server.
 */
final class PendingAction implements DialogInterface.OnClickListener {
   private DialogTask task;

   PendingAction(DialogTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
