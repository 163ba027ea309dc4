/*
 * Handles any editor action on the keyboard field by hiding the soft keyboard. Returning true
 * marks the action as consumed. The field stays visible and Game.keyboardText is not updated here.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

final class KeyboardHideActionListener implements TextView.OnEditorActionListener{
	private Game game;

	KeyboardHideActionListener(Game game)
	{
		this.game = game;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		Log.i("myQ", "Java javaHideKeyboard 1");
		Game.inputMethodManager.hideSoftInputFromWindow(Game.keyboardEditText.getWindowToken(), 0);
		return true;
	}

}
