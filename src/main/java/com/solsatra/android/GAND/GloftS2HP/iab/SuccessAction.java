package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

/**
 * Ok of the success and pending dialogs: closes it; a pending purchase goes on at the server.
 */
final class SuccessAction implements DialogInterface.OnClickListener {
   private DialogTask task;

   SuccessAction(DialogTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
