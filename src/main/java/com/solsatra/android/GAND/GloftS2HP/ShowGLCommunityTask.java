package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

/**
 * Makes the community view visible, brings it to the front, gives it focus and redraws it. It then
 * sets Game.inGLCommunity, which JavascriptRunnable checks.
 */
final class ShowGLCommunityTask implements Runnable
{
    public final void run()
    {
		Game.glCommunityView.setVisibility(View.VISIBLE);
		Game.glCommunityView.bringToFront();
		Game.glCommunityView.requestFocus();
		Game.glCommunityView.invalidate();
		Game.inGLCommunity = true;
    }
}
