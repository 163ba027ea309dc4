/*
 * Part of the engine stand-in (see Engine): bodies for GameGLSurfaceView's native methods under
 * Robolectric. Each call is recorded.
 */
package gl2jni;

import com.solsatra.android.GAND.GloftS2HP.GameGLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GameGLSurfaceView.class)
public class SurfaceEngineShadow extends ShadowGLSurfaceView {
   @Implementation
   protected static void nativeNotifyNeedPauseASAP() {
      Engine.record("nativeNotifyNeedPauseASAP");
   }

   @Implementation
   protected static void nativeClearNeedPauseASAP() {
      Engine.record("nativeClearNeedPauseASAP");
   }

   @Implementation
   protected static void nativeOnWindowFocusGain() {
      Engine.record("nativeOnWindowFocusGain");
   }
}
