package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideNameInputTask implements Runnable
{
	HideNameInputTask()
	{
	}

	public final void run()
	{
		// 4 is View.INVISIBLE, which hides the view but keeps its layout space.
		Game.instance.inputNameView.setVisibility(4);
		InputMethodManager inputManager = (InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText edt = (EditText) Game.instance.inputNameView.findViewById(R.id.inputname);
		// The keyboard is closed through the EditText's window token. Flags 0 sets no extra hide
		// condition.
		inputManager.hideSoftInputFromWindow(edt.getWindowToken(), 0);
	}

}
