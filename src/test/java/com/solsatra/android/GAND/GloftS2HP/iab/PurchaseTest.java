/*
 * Drives in-app purchases under Robolectric the way the engine starts them, and checks which
 * dialogs, started activities, sent messages and saved payment types result. Each test starts a
 * purchase through InAppBilling or GLOFTHelper and polls with await until a dialog or intent
 * appears. It then clicks buttons or list items to move the flow on. Billing, device and helper
 * state is static and outlives a test, so startGame resets it. BillingServer answers unpaid unless
 * a test sets paid.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import billing.BillingServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A purchase as the engine starts it, through GLOFTHelper's dialogs to the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
   /**
    * Built fresh for each test in startGame; awaitStarted reads the activities it launched.
    */
   private Game game;

   @Before
   public void startGame() {
      // These fields are static and keep their values between tests in one JVM, so they are reset
      // before the activity below is created.
      GameInstaller.sbStarted = true;
      BillingServer.paid = false;
      GLOFTHelper.serverConnection = null;
      game = Robolectric.buildActivity(Game.class).setup().get();
   }

   /** Runs the UI thread's queue until done (the purchase runs on its own threads). */
   static void await(BooleanSupplier done) throws InterruptedException {
      // At most 150 rounds of 30 ms each, roughly 4.5 s of sleeping. The condition is tested
      // before each round, so a condition that is already true costs no wait.
      for(int round = 0; round < 150 && !done.getAsBoolean(); ++round) {
         Thread.sleep(30);
         // Runs the tasks queued on the paused main looper, such as showing a dialog. Without
         // this, nothing posted to the UI thread would ever happen.
         shadowOf(Looper.getMainLooper()).idle();
      }

      // Fails the test if the rounds ran out before the condition held.
      assertTrue(done.getAsBoolean());
   }

   static AlertDialog awaitAlert(Context context, int titleId) throws InterruptedException {
      String title = context.getString(titleId);
      // Waits for the latest alert to be showing with this exact title. An older alert that is
      // still the latest keeps the loop waiting. String.valueOf turns a missing title into text
      // instead of throwing.
      await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
            && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
      return ShadowAlertDialog.getLatestAlertDialog();
   }

   private Intent awaitStarted() throws InterruptedException {
      // peek leaves the intent queued and get removes it, so a second awaitStarted waits for a
      // newly started activity.
      await(() -> shadowOf(game).peekNextStartedActivity() != null);
      return shadowOf(game).getNextStartedActivity();
   }

   private static String method() {
      return XPlayer.getDevice().getBillingInfo().getBillingMethod();
   }

   @Test
   public void firstPurchaseOffersTheWaysToPayAndEndsUnpaid() throws InterruptedException {
      InAppBilling.BuyItem("gems");
      await(() -> ShadowDialog.getLatestDialog() instanceof CustomizeDialog);
      Dialog choice = ShadowDialog.getLatestDialog();
      // For a first buyer the choice dialog hides other methods and shows PayPal.
      assertEquals(View.GONE, choice.findViewById(R.id.iab_bt_other_methods).getVisibility());
      assertEquals(View.VISIBLE, choice.findViewById(R.id.iab_bt_paypal).getVisibility());
      choice.findViewById(R.id.iab_bt_phone_bill).performClick();
      // BillingServer is unpaid, so paying by phone bill ends in the failure alert with "http"
      // selected. No payment type is saved, so it stays -1.
      AlertDialog failure = awaitAlert(game, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE);
      assertEquals("http", method());
      assertEquals(-1, LicenseManagement.GetUserPaymentType());

      // The failure's neutral button leads back to the choice dialog, which must be showing again.
      failure.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      await(() -> ShadowDialog.getLatestDialog() instanceof CustomizeDialog && ShadowDialog.getLatestDialog().isShowing());
   }

   @Test
   public void returningBuyerConfirmsAndAPaidServerEndsInSuccess() throws InterruptedException {
      // With a saved payment type of 0, BuyItem skips the choice dialog and goes straight to the
      // http/wap confirmation.
      LicenseManagement.SaveUserPaymentType(0);
      BillingServer.paid = true;
      InAppBilling.BuyItem("gems");
      AlertDialog confirmation = awaitAlert(game, R.string.IAB_PURCHASE_ITEM_CONFIRMATION_HTTP_WAP_TITLE);
      // The message names the item; the stub's itemAttribute returns the item id for any
      // attribute.
      assertTrue(String.valueOf(shadowOf(confirmation).getMessage()).contains("gems"));
      confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      awaitAlert(game, R.string.IAB_PURCHASE_ITEM_SUCCESS_TITLE);
      assertEquals(0, LicenseManagement.GetUserPaymentType());
   }

   @Test
   public void withoutNetworkTheErrorsOkRetriesTheMethod() throws InterruptedException {
      // Keeps the real network so it can be restored before the retry.
      ConnectivityManager connectivity = (ConnectivityManager)game.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = connectivity.getActiveNetworkInfo();
      shadowOf(connectivity).setActiveNetworkInfo(null);
      // processHttpTransaction is called directly, so the item id that BuyItem would set is set
      // here by hand.
      InAppBilling.itemId = "gems";
      XPlayer.getDevice().getBillingInfo().selectBillingMethod("http");
      GLOFTHelper.GetInstance().processHttpTransaction("gems");
      AlertDialog error = awaitAlert(game, R.string.IAB_NETWORK_ERROR_TITLE);
      assertEquals(XPlayer.ERROR_NETWORK, XPlayer.getLastErrorCode());

      // Restored before OK, so the retry reaches the server and ends in an ordinary unpaid failure
      // instead of another network error.
      shadowOf(connectivity).setActiveNetworkInfo(network);
      error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      awaitAlert(game, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE);
   }

   /** The failure's retry takes the chosen method again: sms sends the server's code, then fails unpaid. */
   @Test
   public void retryRoutesSmsThroughTheMessageAndThePolling() throws InterruptedException {
      InAppBilling.itemId = "gems";
      // Dialog 5 is shown directly; the next line waits for it as the failure alert.
      GLOFTHelper.GetInstance().showDialog(5, "gems");
      AlertDialog failure = awaitAlert(game, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE);
      // Selected after the failure appears, so the retry button picks up sms, not the method that
      // failed.
      XPlayer.getDevice().getBillingInfo().selectBillingMethod("sms");
      failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      await(() -> shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams() != null);
      // BillingServer.code returns the transaction id itself, so the text is the item id, a space
      // and the id, for example "gems T3".
      assertEquals("gems " + GLOFTHelper.transactionId, shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams().getText());
      // Polling then finds the transaction unpaid and shows the failure again.
      awaitAlert(game, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE);
   }

   @Test
   public void cardConfirmationOpensTheFormAndACardOnFileOffersANewOne() throws InterruptedException {
      InAppBilling.BuyItem("gems");
      await(() -> ShadowDialog.getLatestDialog() instanceof CustomizeDialog);
      ShadowDialog.getLatestDialog().findViewById(R.id.iab_bt_credit_card).performClick();
      AlertDialog confirmation = awaitAlert(game, R.string.IAB_PURCHASE_ITEM_CONFIRMATION_CC_TITLE);
      confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Confirming a card purchase with no card saved opens InAppBillingActivity.
      assertEquals(InAppBillingActivity.class.getName(), awaitStarted().getComponent().getClassName());

      // With a saved type of 1, the card transaction asks which way to pay instead of opening the
      // form. The list has four entries; the last, index 3, opens the form to add a new card,
      // which sets addingCard.
      LicenseManagement.SaveUserPaymentType(1);
      GLOFTHelper.GetInstance().processCreditCardTransaction();
      AlertDialog choice = awaitAlert(game, R.string.IAB_PAY_WITH);
      assertEquals(4, shadowOf(choice).getItems().length);
      shadowOf(choice).clickOnItem(3);
      choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      assertEquals(InAppBillingActivity.class.getName(), awaitStarted().getComponent().getClassName());
      assertTrue(LicenseManagement.addingCard);
   }

   @Test
   public void wapOpensTheServersPageAndItsConfirmationAsksTheServer() throws InterruptedException {
      InAppBilling.itemId = "gems";
      XPlayer.getDevice().getBillingInfo().selectBillingMethod("wap");
      GLOFTHelper.GetInstance().showDialog(2, "gems");
      awaitAlert(game, R.string.IAB_PURCHASE_ITEM_CONFIRMATION_HTTP_WAP_TITLE).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      Intent form = awaitStarted();
      // The stub's wapPage is about:blank, and the form carries the transaction id so the
      // confirmation can ask the server about it.
      assertEquals("about:blank", form.getStringExtra(InAppBillingActivity.EXTRA_URL));
      assertEquals(GLOFTHelper.transactionId, form.getStringExtra(InAppBillingActivity.EXTRA_WAP_ID));
      // Robolectric records started activities but does not launch them, so the form is built here
      // from its intent.
      InAppBillingActivity wap = Robolectric.buildActivity(InAppBillingActivity.class, form).setup().get();
      assertEquals("about:blank", shadowOf(wap.webView).getLastLoadedUrl());
      // Confirming closes the page; the server then answers unpaid, which gives the failure alert.
      new WapConfirmListener(wap).onClick(null, 0);
      assertTrue(wap.isFinishing());
      awaitAlert(game, R.string.IAB_PURCHASE_ITEM_FAILURE_TITLE);
   }
}
