package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.widget.EditText;

/**
 * The hidden text box over the game screen that the engine's on-screen keyboard types into.
 */
public class KeyboardEditText extends EditText {
   public KeyboardEditText(Context context) {
      super(context);
   }
}
