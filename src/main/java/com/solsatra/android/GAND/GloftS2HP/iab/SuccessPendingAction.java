package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

/**
 * Ok of the success pending dialog: closes it.
 */
final class SuccessPendingAction implements DialogInterface.OnClickListener {
   private DialogTask task;

   SuccessPendingAction(DialogTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
