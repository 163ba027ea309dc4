/*
 * Runnable that asks Game.adServer to show the banner in Game.adLayout.
 */
package com.solsatra.android.GAND.GloftS2HP;

final class ShowBannerRunnable implements Runnable{
	 public void run()
	 {
		 Game.adServer.showBanner(Game.adLayout);
	 }
}
