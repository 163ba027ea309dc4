/*
 * Click handler that leaves the mail screen. It puts GLiveMain's top bar, content panel and main
 * web view back on the root layout, hides the keyboard, removes mailLayout and focuses the main
 * web view, undoing the view swap made by the EMAIL branch of RecommendDialogClickListener.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

final class LiveMailShowListener implements View.OnClickListener{

	private GLiveMain liveMain;

	
	LiveMailShowListener(GLiveMain liveMain) {
		this.liveMain = liveMain;
	}

	@Override
	public final void onClick(View v) 
	{
		GLiveMain.rootLayout.addView(GLiveMain.topBar);
		GLiveMain.rootLayout.addView(GLiveMain.contentPanel);
		GLiveMain.rootLayout.addView(GLiveMain.mainWebView);
		
		InputMethodManager imm  = (InputMethodManager) liveMain.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(GLiveMain.mailInput.getWindowToken(), 0);
		
		GLiveMain.rootLayout.removeView(GLiveMain.mailLayout);
		
		GLiveMain.mainWebView.requestFocus();
		
		// After the mail screen has been opened once, the share button is added to the top bar,
		// sized 45x40 at the base and scaled; shareButtonAdded stops a second add.
		if (!GLiveMain.shareButtonAdded && GLiveMain.mailOpened) 
		{
			GLiveMain.shareButtonAdded = true;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(45.0F * GLiveMain.scaleX), (int)(40.0F * GLiveMain.scaleY));
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			GLiveMain.topBar.addView(GLiveMain.shareButton, params);
		}
		
		GLiveMain.mailShown = false;		
	}

}
