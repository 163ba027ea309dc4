package com.solsatra.android.GAND.GloftS2HP;

/** Turns the player's Tapjoy points into game cash: spends them all and hands the sum to the engine. */
final class TapjoyCashRunnable implements Runnable {
   private AdServer server;

   TapjoyCashRunnable(AdServer server) {
      this.server = server;
   }

   public final void run() {
      int points = server.tapjoy.getTapPoints();
      if(points > 0) {
         server.tapjoy.spendTapPoints(points);
         Game.nativeAddCashForTapjoy(points);
      }
   }
}
