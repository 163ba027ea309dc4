package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class HideOverlayTask implements Runnable
{
	HideOverlayTask()
	{
	}

	public final void run() 
	{
		// INVISIBLE keeps the layout space, whereas HideGLCommunityRunnable uses GONE. The flag is set to
		// match the view.
		Game.glCommunityView.setVisibility(View.INVISIBLE);
		Game.inGLCommunity = false;
	}
}
