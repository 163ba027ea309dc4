/*
 * Click handler that, while GLiveMain shows its grey italic hint in mailInput, empties the field
 * and restores black, normal text for typing.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

final class LiveMailClearListener implements View.OnClickListener {

	private GLiveMain liveMain;

	
	LiveMailClearListener(GLiveMain liveMain) {
		this.liveMain = liveMain;
	}

	@Override
	public final void onClick(View v) 
	{
		if (GLiveMain.mailHintShown) 
		{
			GLiveMain.mailInput.setText("");
			GLiveMain.mailInput.setTextColor(Color.BLACK);
			GLiveMain.mailInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
		
		// Cleared on every click, so later taps keep whatever the user typed.
		GLiveMain.mailHintShown = false;
	}
}
