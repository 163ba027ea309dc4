package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ShowOverlayTask implements Runnable 
{
	ShowOverlayTask()
	{
	}

	public final void run()
	{
		// The flag is set to match the view so inGLCommunity mirrors the visibility.
		Game.glCommunityView.setVisibility(View.VISIBLE);
		Game.inGLCommunity = true;
	}
}
