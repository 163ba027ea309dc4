package com.solsatra.android.GAND.GloftS2HP.iab;

import android.content.SharedPreferences;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

/**
 * What the player's purchases leave on the device: the way they paid last (-1 none yet, 0 phone
 * bill, 1 card). A card on file is a previous purchase by card.
 */
final class LicenseManagement {
   private static final String PREFERENCES = "iab";
   private static final String PAYMENT_TYPE = "payment_type";

   /** Set by AddNewCreditCard: the next card form asks for a new card. */
   static boolean addingCard;

   private LicenseManagement() {
   }

   static boolean PreviousPurchase() {
      return GetUserPaymentType() == 1;
   }

   static int GetUserPaymentType() {
      return preferences().getInt(PAYMENT_TYPE, -1);
   }

   static void SaveUserPaymentType(int type) {
      preferences().edit().putInt(PAYMENT_TYPE, type).commit();
   }

   static void AddNewCreditCard() {
      addingCard = true;
   }

   private static SharedPreferences preferences() {
      return SUtils.getContext().getSharedPreferences(PREFERENCES, 0);
   }
}
