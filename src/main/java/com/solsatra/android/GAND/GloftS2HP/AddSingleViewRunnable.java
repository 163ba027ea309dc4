/*
 * Adds GLiveMain.rightIcon to the header at the right edge, vertically centered. Its size is 45 by
 * 40 base units multiplied by the screen scale factors and truncated to int, so scaleX 1.5 gives
 * 67 pixels wide.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.widget.RelativeLayout;

final class AddSingleViewRunnable implements Runnable
{
	private LoginPageWatcher watcher;

	AddSingleViewRunnable(LoginPageWatcher watcher)
	{
		this.watcher = watcher;
	}

	public final void run()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (45F * GLiveMain.scaleX), (int) (40F * GLiveMain.scaleY));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		GLiveMain.headerView.addView(GLiveMain.rightIcon, params);
	}
}
