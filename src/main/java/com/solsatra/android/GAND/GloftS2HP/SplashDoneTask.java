package com.solsatra.android.GAND.GloftS2HP;

import android.content.Intent;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

/**
 * Ends the splash on the UI thread: the installer is done, so Game opens and the installer closes.
 */
final class SplashDoneTask implements Runnable {
   private final SplashDelayTask task;

   SplashDoneTask(SplashDelayTask task) {
      this.task = task;
   }

   public final void run() {
      GameInstaller.sbStarted = true;
      this.task.owner.activity.startActivity(new Intent(this.task.owner.activity, Game.class));
      this.task.owner.activity.finish();
   }
}
