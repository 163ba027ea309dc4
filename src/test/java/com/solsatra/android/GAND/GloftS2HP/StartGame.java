/*
 * Manual walk-through. It resolves the package's launcher intent, opens the first activity and
 * then each activity that one starts in turn until a Game is reached. It then calls the renderer's
 * onSurfaceCreated by hand, because no real GL surface exists. Finally it prints the view tree and
 * the recorded engine calls, then renders the decor view into a PNG.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import gl2jni.Engine;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start (see README): opens the launcher activity as Android would, follows the installer gate
 * into Game, lets the GL thread's renderer start the engine stand-in, then prints the screen's view
 * tree and the engine calls and writes target/screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
   @Test
   public void start() throws Exception {
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
      // The first activity is built as Game using the launcher intent; any activity it starts is
      // picked up from the application's queue below.
      Activity activity = open(Game.class, launch);
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      while(next != null) {
         System.out.println("started: " + next.getComponent().getClassName());
         // The next activity's class is loaded by name from the started intent's component.
         Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
         activity = open(type, next);
         // Waits up to 50 times 100 ms, idling the main looper, while the current activity is not
         // Game and has not yet started another.
         for(int wait = 0; !(activity instanceof Game) && wait < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; ++wait) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
         }
         // Reaching Game ends the walk; otherwise the next started intent is taken, and an empty
         // queue also ends it.
         next = activity instanceof Game ? null : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      }

      ((GameRenderer)ReflectionHelpers.getField(Game.glView, "mRenderer")).onSurfaceCreated(null, null);
      View root = activity.getWindow().getDecorView();
      print(root, "");
      System.out.println("engine calls: " + Engine.describe());
      // The bitmap takes the decor view's laid-out size, so the PNG shows the screen at the size
      // Robolectric gave it.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      FileOutputStream out = new FileOutputStream("target/screen.png");
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      System.out.println("screen: target/screen.png " + root.getWidth() + "x" + root.getHeight());
   }

   /** Creates the activity and, as Android does, goes on to show it only if it did not finish in onCreate. */
   private static Activity open(Class<? extends Activity> type, Intent intent) {
      // Only create runs first, so an activity that finishes in onCreate is never started or
      // resumed.
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
      // This mirrors Android, which does not show an activity that finished during onCreate.
      if(!controller.get().isFinishing()) {
         controller.start().postCreate(null).resume().visible();
      }
      return controller.get();
   }

   private static void print(View view, String indent) {
      // Any value other than VISIBLE or INVISIBLE is printed as gone.
      String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
      System.out.println(indent + view.getClass().getSimpleName() + " " + visibility + " " + view.getWidth() + "x" + view.getHeight());
      if(view instanceof ViewGroup) {
         // Recurses into children, indenting each level by two spaces.
         for(int index = 0; index < ((ViewGroup)view).getChildCount(); ++index) {
            print(((ViewGroup)view).getChildAt(index), indent + "  ");
         }
      }
   }
}
