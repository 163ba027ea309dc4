package com.solsatra.android.GAND.GloftS2HP;

/**
 * Puts the given text into the keyboard field and moves the cursor to its end.
 */
final class SetInputTextRunnable implements Runnable{
	private String text = null;
	SetInputTextRunnable(final String text)
	{
		this.text = text;
	} 
	public void run(){
		Game.keyboardEditText.setText(text);
		try
		{
			// Empty text skips the selection, and any exception from the length check or
			// setSelection is ignored.
			if (text.length() > 0)
			{
				Game.keyboardEditText.setSelection(text.length());
			}
		}
		catch (Exception e)
		{
		}
	}
}
