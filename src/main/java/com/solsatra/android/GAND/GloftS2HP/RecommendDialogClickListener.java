/*
 * Handles the recommend dialog's choice. Item 0 swaps GLiveMain's main views for the full-screen
 * mail layout and loads the mail recommend page; item 1 loads recommendUrl plus the game id in the
 * main web view.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.AbsoluteLayout;

final class RecommendDialogClickListener implements android.content.DialogInterface.OnClickListener 
{

	private GLiveMain.HelloWebViewClient owner;

	
	RecommendDialogClickListener(GLiveMain.HelloWebViewClient owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		GLiveMain.dialogShown = false;
		
		if (which == 0) // EMAIL
		{
			// The main screen views come off before mailLayout is added at full screen size at
			// 0,0; LiveMailShowListener puts them back.
			GLiveMain.rootLayout.removeView(GLiveMain.topBar);
			GLiveMain.rootLayout.removeView(GLiveMain.contentPanel);
			GLiveMain.rootLayout.removeView(GLiveMain.secondaryPanel);
			GLiveMain.rootLayout.removeView(GLiveMain.mainWebView);			
			AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(GLiveMain.screenWidth, GLiveMain.screenHeight, 0, 0);			
			GLiveMain.rootLayout.addView(GLiveMain.mailLayout, params);
			GLiveMain.mailShown = true;
			
			// Pre-fills a grey italic sample as a hint; mailHintShown lets LiveMailClearListener
			// wipe it on the first tap.
			GLiveMain.mailInput.setText("john@example.com, alex@example.com");
			GLiveMain.mailInput.setTextColor(0xff7a7a7a);
			GLiveMain.mailInput.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
			
			GLiveMain.mailWebView.loadUrl("http://live.example/glive/games/recommend-via-mail/id/" + GLiveMain.gameId);
			GLiveMain.mailHintShown = true;
			GLiveMain.mailOpened = true;
		}
		
		if (which == 1) {
			
			GLiveMain.mainWebView.loadUrl(GLiveMain.recommendUrl + GLiveMain.gameId);
		}
		
	}
}
