package com.solsatra.android.GAND.GloftS2HP;

/**
 * Hands the Game.requestType pending when it was made to the game's UI handler, off the engine's
 * thread.
 */
final class UiRequestThread extends Thread {
   private Game game;
   private int requestType;

   UiRequestThread(Game game) {
      this.game = game;
      this.requestType = Game.requestType;
   }

   public final void run() {
      this.game.mainHandler.sendEmptyMessage(this.requestType);
   }
}
