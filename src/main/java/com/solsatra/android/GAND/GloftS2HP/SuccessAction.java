package com.solsatra.android.GAND.GloftS2HP;

import android.widget.Toast;

/** The ad test screen's request: asks for free cash off the UI thread, then toasts the reply. */
final class SuccessAction implements Runnable {
   private AdRequestClickListener listener;

   SuccessAction(AdRequestClickListener listener) {
      this.listener = listener;
   }

   public final void run() {
      final AdServerActivity activity = listener.activity;
      activity.adServer.requestFreeCash();
      activity.runOnUiThread(new Runnable() {
         public void run() {
            Toast.makeText(activity, activity.adServer.hasPendingAd ? "Reply: an ad is ready." : "Reply: no ad.", Toast.LENGTH_SHORT).show();
         }
      });
   }
}
