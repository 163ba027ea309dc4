package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.Context;
import android.telephony.SmsManager;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

/**
 * The purchase message: the item and the server's code, sent to the billing number.
 */
final class SMS {
   /** The context is the game's; SmsManager.getDefault() needs none. */
   SMS(Context context) {
   }

   void send(String itemId, String code) {
      SmsManager.getDefault().sendTextMessage(XPlayer.getDevice().getBillingInfo().getSmsNumber(), null, itemId + " " + code, null, null);
   }
}
