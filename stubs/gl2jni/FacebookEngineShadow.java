/*
 * Part of the engine stand-in (see Engine): bodies for FacebookAndroidGLSocialLib's native methods
 * under Robolectric. Each call is recorded.
 */
package gl2jni;

import com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook.FacebookAndroidGLSocialLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FacebookAndroidGLSocialLib.class)
public class FacebookEngineShadow {
   @Implementation
   protected static void nativeOnFBDialogDidComplete() {
      Engine.record("nativeOnFBDialogDidComplete");
   }

   @Implementation
   protected static void nativeOnFBDialogDidNotComplete() {
      Engine.record("nativeOnFBDialogDidNotComplete");
   }

   @Implementation
   protected static void nativeOnFBDataLoad(String data) {
      Engine.record("nativeOnFBDataLoad", data);
   }

   @Implementation
   protected static void nativeOnFBFailWithError() {
      Engine.record("nativeOnFBFailWithError");
   }
}
