/*
 * Caps the length of an editable text. beforeTextChanged keeps a snapshot of the text, and
 * afterTextChanged puts that snapshot back once the length reaches Game.inputNameMaxLength.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.text.Editable;
import android.text.TextWatcher;

final class MaxLengthTextWatcher implements TextWatcher
{
	private Game game;
	private boolean updating;
	private String lastText;
	private CharSequence s;

	MaxLengthTextWatcher(Game theGame)
	{
		game = theGame;
		updating = false;
		lastText = "";
	}

	public final void afterTextChanged(Editable s)
	{
		// The test is >=, so with a maximum of 10, a 9-character text that grows to 10 is put back
		// to the 9 characters; the longest text kept is one below the maximum.
		if((!updating) && (s.length() >= Game.inputNameMaxLength) && (lastText != null))
		{
			// clear and append fire the watcher again; updating makes those nested calls skip both
			// the snapshot and this check.
			updating = true;
			s.clear();
			s.append(lastText);
			updating = false;
		}
	}

	public final void beforeTextChanged (CharSequence s, int start, int count, int after)
	{
		if(!updating)
		{
			lastText = new String("" + s.toString());
		}
	}

	public final void onTextChanged (CharSequence s, int start, int before, int count)
	{
	}
}
