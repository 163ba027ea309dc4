/*
 * Repositions every child view of Game.adLayout according to Game.adPosition, reading screen and
 * ad sizes from Game's static fields.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;
import android.widget.AbsoluteLayout;

final class AdRepositionTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        for (int i = 0; i < Game.adLayout.getChildCount(); i++) {
            View view = Game.adLayout.getChildAt(i);
            // Each child must carry AbsoluteLayout.LayoutParams, or this cast throws
            // ClassCastException.
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
            if (Game.adPosition == Game.AdPosition.CUSTOM) {
                layoutParams.x = Game.adMarginX;
                layoutParams.y = Game.adMarginX;
            } else if (Game.adPosition == Game.AdPosition.CUSTOM_TOP_RIGHT) {
                layoutParams.x = Game.screenWidth - Game.adWidth;
                layoutParams.y = 0;
            } else if (Game.adPosition == Game.AdPosition.NORMAL_HORIZONTAL) {
                // Centres horizontally and sits at the bottom, 48 pixels higher when
                // wideScreenAdjust is set: screen 800x480 and ad 320x50 give x 240 and y 430, or
                // 382 with the adjustment.
                layoutParams.x = (Game.screenWidth - Game.adWidth) / 2;
                layoutParams.y = (Game.screenHeight - Game.adHeight) - (Game.wideScreenAdjust ? 48 : 0);
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
