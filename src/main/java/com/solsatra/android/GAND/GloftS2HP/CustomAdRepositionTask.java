/*
 * Moves each child of Game.adLayout to coordinates picked from Game.adPosition; since it changes
 * view layout params, it belongs on the UI thread.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;
import android.widget.AbsoluteLayout;

/**
 * Same placement as AdRepositionTask, except that CUSTOM uses the offsets given to the constructor
 * instead of Game.adMarginX.
 */
final class CustomAdRepositionTask implements Runnable {
    /**
     * Used as they are for both axes in the CUSTOM case; no check keeps the ad on screen.
     */
    private int offsetX;
    private int offsetY;

    CustomAdRepositionTask(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (int i = 0; i < Game.adLayout.getChildCount(); i++) {
            View view = Game.adLayout.getChildAt(i);
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
            if (Game.adPosition == Game.AdPosition.CUSTOM) {
                layoutParams.x = this.offsetX;
                layoutParams.y = this.offsetY;
            } else if (Game.adPosition == Game.AdPosition.CUSTOM_TOP_RIGHT) {
                layoutParams.x = Game.screenWidth - Game.adWidth;
                layoutParams.y = 0;
            } else if (Game.adPosition == Game.AdPosition.NORMAL_HORIZONTAL) {
                layoutParams.x = (Game.screenWidth - Game.adWidth) / 2;
                // With screen height 480, ad height 50 and wideScreenAdjust set, y is 480 - 50 -
                // 48 = 382.
                layoutParams.y = (Game.screenHeight - Game.adHeight) - (Game.wideScreenAdjust ? 48 : 0);
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
