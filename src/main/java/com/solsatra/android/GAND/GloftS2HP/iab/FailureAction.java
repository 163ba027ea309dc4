package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

/**
 * "Other ways to pay" of the failure dialog: offers the ways to pay again.
 */
final class FailureAction implements DialogInterface.OnClickListener {
   private DialogTask task;

   FailureAction(DialogTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      new PaymentDialogTask(GLOFTHelper.GetInstance()).run();
   }
}
