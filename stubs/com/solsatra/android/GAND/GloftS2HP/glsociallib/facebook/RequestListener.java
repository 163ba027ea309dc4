// Stand-in for the Facebook SDK's RequestListener (outside code, not served here): the callbacks
// of one Graph call or logout.
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

public interface RequestListener {
   void onSuccess(String response);

   void onIOException();

   void onFacebookError(FacebookError error);

   void onFileNotFound();

   void onMalformedUrl();
}
