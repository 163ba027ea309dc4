package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ShowUpdateViewTask implements Runnable
{
	ShowUpdateViewTask()
	{
	}

	public final void run() 
	{
		Game.instance.inputNameView.setVisibility(View.VISIBLE);
	}

}
