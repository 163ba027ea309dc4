/*
 * Makes Game.instance's name input view visible; it touches a view, so it must run on the UI
 * thread.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.view.View;

final class ShowInputNameRunnable implements Runnable
{
	ShowInputNameRunnable()
	{
	}

	public final void run() 
	{
		Game.instance.inputNameView.setVisibility(View.VISIBLE);
	}

}
