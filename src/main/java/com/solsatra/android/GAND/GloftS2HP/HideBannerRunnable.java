/*
 * Runnable that asks Game.adServer to hide the banner in Game.adLayout.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class HideBannerRunnable implements Runnable{
	 public void run()
	 {
		 Game.adServer.hideBanner(Game.adLayout);
	 }

}
