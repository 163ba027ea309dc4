package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideWishInputTask implements Runnable
{
	HideWishInputTask()
	{
	}

	public final void run()
	{
		Game.instance.inputNameWView.setVisibility(4);
		InputMethodManager inputManager = (InputMethodManager)Game.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
		EditText edt = (EditText) Game.instance.inputNameWView.findViewById(R.id.inputname_w);
		inputManager.hideSoftInputFromWindow(edt.getWindowToken(), 0);
	}

}
