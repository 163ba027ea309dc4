/*
 * Keeps the last context it was built with in a static field, and starts the native engine when
 * the GL surface is created; resizing and drawing do nothing here.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game view's renderer: the engine starts once the GL surface exists.
 */
public class GameRenderer implements GLSurfaceView.Renderer {
   public static Context context;

   public GameRenderer(Context context) {
      GameRenderer.context = context;
   }

   /**
    * Runs on the GL thread, and again whenever the GL context is recreated.
    */
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      Game.nativeInit();
   }

   public void onSurfaceChanged(GL10 gl, int width, int height) {
   }

   public void onDrawFrame(GL10 gl) {
   }
}
