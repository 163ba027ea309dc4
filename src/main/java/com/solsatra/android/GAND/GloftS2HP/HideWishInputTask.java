/*
 * Hides the wish-entry view inputNameWView and closes the soft keyboard for its inputname_w
 * EditText, in the same steps as HideNameInputTask.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideWishInputTask implements Runnable
{
	HideWishInputTask()
	{
	}

	public final void run()
	{
		Game.instance.inputNameWView.setVisibility(View.INVISIBLE);
		InputMethodManager inputManager = (InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText editText = Game.instance.inputNameWView.findViewById(R.id.inputname_w);
		// The keyboard is addressed by the window token of the inputname_w EditText; flags 0 adds
		// no hide restriction.
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

}
