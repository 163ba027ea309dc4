package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game screen: a GL surface drawn by GameRenderer. It tells the engine of focus changes and
 * keeps the screen size that the keyboard box is placed by.
 */
public class GameGLSurfaceView extends GLSurfaceView {
   public static int screenWidth;
   public static int screenHeight;
   private boolean exiting = false;

   public GameGLSurfaceView(Context context) {
      super(context);
      this.setRenderer(new GameRenderer(context));
   }

   public void setExiting(boolean exiting) {
      this.exiting = exiting;
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      screenWidth = width;
      screenHeight = height;
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      if(this.exiting) {
         return;
      }

      if(hasWindowFocus) {
         Game.hasFocus = true;
         nativeOnWindowFocusGain();
      } else {
         onLostFocus();
      }
   }

   public static void onLostFocus() {
      Game.hasFocus = false;
   }

   public static native void nativeNotifyNeedPauseASAP();

   public static native void nativeClearNeedPauseASAP();

   public static native void nativeOnWindowFocusGain();
}
