/*
 * Hides Game.glCommunityView with GONE, which frees its layout space, and clears
 * Game.inGLCommunity to match.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class HideGLCommunityRunnable implements Runnable 
{
	HideGLCommunityRunnable()
	{
	}

	public final void run() 
	{
		Game.glCommunityView.setVisibility(View.GONE);
		Game.inGLCommunity = false;
	}
}
