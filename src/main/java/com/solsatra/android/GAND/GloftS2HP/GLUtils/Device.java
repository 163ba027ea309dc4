package com.solsatra.android.GAND.GloftS2HP.GLUtils;

import android.provider.Settings;

/**
 * Facts about the device that the engine asks for.
 */
public final class Device {
   private Device() {
   }

   /** The device's Android id, or "" when no context is registered. */
   public static String d1() {
      return SUtils.getContext() == null ? ""
            : "" + Settings.Secure.getString(SUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
   }
}
