package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.DialogInterface;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

/**
 * Ok of a confirmation (2, 7) or of the network error (1): goes on with the chosen method. A card
 * goes to the card form; the others take ConfirmClickListener's route.
 */
final class ConfirmAction implements DialogInterface.OnClickListener {
   private DialogTask task;

   ConfirmAction(DialogTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {
      if(XPlayer.getDevice().getBillingInfo().getBillingMethod().equals("cc")) {
         GLOFTHelper.GetInstance().startCreditCardPurchase();
      } else {
         new ConfirmClickListener(GLOFTHelper.GetInstance()).onClick(dialog, which);
      }
   }
}
