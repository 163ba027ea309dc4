package com.solsatra.android.GAND.GloftS2HP.GLUtils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Shared helpers: the context that the game's screens register, its preferences, and file reads.
 */
public final class SUtils {
   private static Context context;

   private SUtils() {
   }

   public static Context getContext() {
      return context;
   }

   public static void setContext(Context newContext) {
      context = newContext;
   }

   /** The stored value, or "" when the key or the context is missing. */
   public static String getPreferenceString(String key, String prefsName) {
      return context == null ? "" : context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
   }

   /** The whole file as text, or "" when it can't be read. */
   public static String ReadFile(String path) {
      try {
         InputStream stream = new FileInputStream(path);
         ByteArrayOutputStream content = new ByteArrayOutputStream();
         byte[] buffer = new byte[1024];
         for(int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
            content.write(buffer, 0, read);
         }

         stream.close();
         return content.toString("UTF-8");
      } catch (Exception e) {
         return "";
      }
   }
}
