package com.solsatra.android.GAND.GloftS2HP.iab;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;

/**
 * Entry of in-app billing: Game.onCreate calls init, the engine calls BuyItem to buy an item.
 */
public final class InAppBilling {
   /** The item being bought. */
   static String itemId;
   static String responseData;
   static String responseInfo;

   private InAppBilling() {
   }

   /** Registers the game as the context of the billing dialogs and of the purchase messages. */
   public static void init(Game game) {
      SUtils.setContext(game);
      GLOFTHelper.smsContext = game;
   }

   /** Buys an item: the purchase runs through GLOFTHelper on its own thread. */
   public static void BuyItem(String id) {
      itemId = id;
      new Thread(new PurchaseStarter(GLOFTHelper.GetInstance())).start();
   }

   /**
    * A string of the billing code, kept hidden (result bundle keys, the class and the method that
    * receive the result). This project decodes none of them: it answers a token naming the table
    * and the index, which is not the hidden text. The tokens keep the bundle keys apart, but name no
    * class, so each report's Class.forName throws and the caller swallows it: the report is built
    * and reaches no one.
    */
   static String getString(int table, int index) {
      return "iab:" + table + ":" + index;
   }
}
