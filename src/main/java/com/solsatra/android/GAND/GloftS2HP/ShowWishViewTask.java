/*
 * Makes Game.instance.inputNameWView visible; unlike the hide task, it does nothing with the
 * keyboard.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ShowWishViewTask implements Runnable
{
	ShowWishViewTask()
	{
	}

	public final void run() 
	{
		Game.instance.inputNameWView.setVisibility(View.VISIBLE);
	}

}
