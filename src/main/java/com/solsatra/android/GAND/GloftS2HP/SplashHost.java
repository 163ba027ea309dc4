package com.solsatra.android.GAND.GloftS2HP;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

/**
 * The installer's splash: runs SplashDelayTask off the UI thread for the activity that shows it.
 */
public final class SplashHost {
   final GameInstaller activity;

   public SplashHost(GameInstaller activity) {
      this.activity = activity;
   }

   public void start() {
      new Thread(new SplashDelayTask(this)).start();
   }
}
