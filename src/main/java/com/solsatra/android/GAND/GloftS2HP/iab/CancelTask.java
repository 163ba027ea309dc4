package com.solsatra.android.GAND.GloftS2HP.iab;

/**
 * Cancel button of the purchase dialogs: reports the cancelled purchase to the game, as cancelling
 * the dialog does.
 */
final class CancelTask implements Runnable {
   private CancelClickListener listener;

   CancelTask(CancelClickListener listener) {
      this.listener = listener;
   }

   public final void run() {
      new CancelPurchaseListener(GLOFTHelper.GetInstance()).onCancel(null);
   }
}
