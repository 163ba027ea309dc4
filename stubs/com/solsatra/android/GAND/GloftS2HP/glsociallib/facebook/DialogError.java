// Stand-in for the Facebook SDK's DialogError (outside code, not served here): a sign-in dialog
// that could not be shown or loaded.
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

public class DialogError extends Throwable {
   private static final long serialVersionUID = 1L;

   public DialogError(String message) {
      super(message);
   }
}
