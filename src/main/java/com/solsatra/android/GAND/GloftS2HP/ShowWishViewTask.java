package com.solsatra.android.GAND.GloftS2HP;

final class ShowWishViewTask implements Runnable
{
	ShowWishViewTask()
	{
	}

	public final void run() 
	{
		Game.instance.inputNameWView.setVisibility(0);
	}

}
