package com.solsatra.android.GAND.GloftS2HP.installer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.R;
import com.solsatra.android.GAND.GloftS2HP.SplashHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs before the game on the first start: shows a splash, prepares the game's folder on the SD
 * card while it shows, then marks the installer as done and opens Game (see SplashDelayTask).
 */
public class GameInstaller extends Activity {
   public static boolean sbStarted = false;
   public static String mPreferencesName = "GameInstallerPrefs";
   public final Loader loader = new Loader();

   /** Prepares the game's data folder with its oconf.bar and records it under "SDFolder". */
   public final class Loader {
      public void load() {
         File folder = new File(Environment.getExternalStorageDirectory(), "games/GloftS2HP");
         folder.mkdirs();
         try {
            InputStream in = GameInstaller.this.getResources().openRawResource(R.raw.oconf);
            OutputStream out = new FileOutputStream(new File(folder, "oconf.bar"));
            byte[] buffer = new byte[1024];
            for(int read = in.read(buffer); read != -1; read = in.read(buffer)) {
               out.write(buffer, 0, read);
            }
            out.close();
            in.close();
         } catch (IOException e) {
         }
         GameInstaller.this.getSharedPreferences(mPreferencesName, MODE_PRIVATE).edit().putString("SDFolder", folder.getPath()).commit();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SUtils.setContext(this);
      ImageView splash = new ImageView(this);
      splash.setImageResource(R.drawable.icon);
      this.setContentView(splash);
      new SplashHost(this).start();
   }
}
