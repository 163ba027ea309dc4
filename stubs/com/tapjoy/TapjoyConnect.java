// Stand-in for the Tapjoy SDK's connection (an outside ad and offers service). It serves no banner,
// no video and no points; only a test may give it a banner view, a ready video or points.
package com.tapjoy;

import android.content.Context;
import android.view.View;

public class TapjoyConnect {
   public static View displayAd = null;
   public static boolean videoReady = false;
   public static int points = 0;
   /** What the last show call opened: "video", "offers" or null. */
   public static String lastShown = null;
   private static TapjoyConnect instance = null;

   public static TapjoyConnect getTapjoyConnectInstance(Context context) {
      if(instance == null) {
         instance = new TapjoyConnect();
      }
      return instance;
   }

   public void getDisplayAd(bi listener) {
      if(displayAd == null) {
         listener.a();
      } else {
         listener.a(displayAd);
      }
   }

   public boolean isVideoReady() {
      return videoReady;
   }

   public void showVideo() {
      videoReady = false;
      lastShown = "video";
   }

   public void showOffers() {
      lastShown = "offers";
   }

   public int getTapPoints() {
      return points;
   }

   public void spendTapPoints(int amount) {
      points -= amount;
   }
}
