/*
 * Hides the name-entry view and then dismisses the soft keyboard for its inputname EditText.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideNameInputTask implements Runnable
{
	HideNameInputTask()
	{
	}

	public final void run()
	{
		// INVISIBLE hides the view but keeps its layout space.
		Game.instance.inputNameView.setVisibility(View.INVISIBLE);
		InputMethodManager inputManager = (InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText editText = Game.instance.inputNameView.findViewById(R.id.inputname);
		// The EditText's window token picks the window whose keyboard closes; flags 0 sets neither
		// HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so no hide restriction applies.
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
