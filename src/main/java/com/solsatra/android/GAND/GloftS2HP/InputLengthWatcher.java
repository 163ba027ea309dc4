package com.solsatra.android.GAND.GloftS2HP;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Undoes any edit that makes the text reach Game.inputNameWMaxLength. With a limit of 8, text can
 * grow to 7 characters, and the edit that makes it 8 is undone.
 */
final class InputLengthWatcher implements TextWatcher{
	private CharSequence pendingSequence;
	private String previousText;
	private Game game;
	private boolean updating;
	InputLengthWatcher(Game game)
	{
		this.game = game;
		updating = false;
		previousText = "";
	}
	public void afterTextChanged(Editable s) 
	{
		// Too long: restore the text from before the change
		if(!updating && s.length() >= Game.inputNameWMaxLength && previousText != null)
		{				
			// updating stops the clear and append below from re-entering, so they neither save
			// previousText nor revert again.
			updating = true;
			s.clear();
			s.append(this.previousText);
			updating = false;
		}
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
		if(!updating)
			previousText = new String(""+s.toString());
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
		
	}
}
