package com.solsatra.android.GAND.GloftS2HP;

final class ShowUpdateViewTask implements Runnable
{
	ShowUpdateViewTask()
	{
	}

	public final void run() 
	{
		// 0 is View.VISIBLE, which shows the name input view.
		Game.instance.inputNameView.setVisibility(0);
	}

}
