/*
 * Adds rightButton and rightButtonAlt to the header with the same layout params, so both sit at
 * the same right-aligned, vertically centered spot. Each is 122 by 45 base units times the scale
 * factors, so scaleX 1.5 gives 183 pixels wide.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.widget.RelativeLayout;

final class AddTwoViewsRunnable implements Runnable
{
	private LoginPageWatcher watcher;

	AddTwoViewsRunnable(LoginPageWatcher watcher)
	{
		this.watcher = watcher;
	}

	public final void run()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (122F * GLiveMain.scaleX), (int) (45F * GLiveMain.scaleY));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		GLiveMain.headerView.addView(GLiveMain.rightButton, params);
		GLiveMain.headerView.addView(GLiveMain.rightButtonAlt, params);
	}
}
