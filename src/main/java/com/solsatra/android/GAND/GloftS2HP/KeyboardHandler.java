/*
 * Shows or hides the on-screen text field and the soft keyboard. Showing configures the field,
 * sizes it and places it before revealing it. Hiding saves the field's text into
 * Game.keyboardText, which the next show writes back.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;

final class KeyboardHandler extends Handler{
	private Game game;

	KeyboardHandler(Game game)
	{
		this.game = game;
	}
	public void handleMessage (Message msg) 
	{
		int what = msg.what;
		// 1 shows the keyboard, 2 hides it
		if(what == 1)
		{
			// The input type and the filter are set again on every show, so each show applies the
			// current Game.keyboardMaxLength.
			Game.keyboardEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    		MaxLengthInputFilter[] maxLengthFilter = {new MaxLengthInputFilter(Game.keyboardMaxLength)};
    		Game.keyboardEditText.setFilters(maxLengthFilter);  
    		
    		// The normal box is half the screen wide and one sixth of it tall. Password entry uses
    		// three quarters of the width and one quarter of the height.
    		int keyboardWidth = GameGLSurfaceView.screenWidth/2;
            int keyboardHeight = GameGLSurfaceView.screenHeight/6;
            if (Game.keyboardPassword)
            {
            	keyboardWidth = GameGLSurfaceView.screenWidth*3/4;
                keyboardHeight = GameGLSurfaceView.screenHeight/4;
            }
    	    // The box is centered horizontally and sits at one fifth of the spare vertical space.
    	    // For example, on an 800x480 screen the normal box is 400x80 at x=200,
    	    // y=(480-80)/5=80.
    	    int keyboardX = (GameGLSurfaceView.screenWidth-keyboardWidth)/2;
            int keyboardY = (GameGLSurfaceView.screenHeight-keyboardHeight)/5;
            Game.keyboardEditText.setLayoutParams(new AbsoluteLayout.LayoutParams(keyboardWidth, keyboardHeight, keyboardX, keyboardY));
            Log.i("Game", "Show keyboard x=" + keyboardX + " y=" + keyboardY + " w=" + keyboardWidth + " h=" + keyboardHeight);
    	    Game.keyboardEditText.setVisibility(View.VISIBLE);    	    
    	    
        	Game.keyboardEditText.requestFocus();
    	    
    	    Game.inputMethodManager.showSoftInput(Game.keyboardEditText,InputMethodManager.SHOW_FORCED);
    	    // Refills the field with the text saved at the last hide.
    	    Game.setInputText(Game.keyboardText);
		}
	    else if (what == 2)
	    {
	    	// Only a visible field is saved, so a repeated hide message cannot overwrite
	    	// keyboardText.
	    	if (Game.keyboardEditText.getVisibility() == View.VISIBLE)
	    	{
	    		Game.keyboardEditText.setVisibility(View.GONE);
	            Game.inputMethodManager.hideSoftInputFromWindow(Game.keyboardEditText.getWindowToken(), 0);
	            Log.i("Game", "Hide keyboard = " + Game.keyboardEditText.getText().toString());
	            Game.keyboardText = Game.keyboardEditText.getText().toString();
	    	}
	    }	
	}

}
