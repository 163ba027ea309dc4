/*
 * Robolectric tests of InAppBillingActivity's card form: its field checks, its moves between
 * screens and its results. startGame resets the fake billing server and the helper's server
 * connection, then starts Game, because the success and fallback dialogs appear in Game and not in
 * the form. Each test creates a form with open and drives it by view id through type and click. A
 * screen's views exist only while that screen is shown, so waiting for a view id shows that a
 * screen was reached. LicenseManagement's saved payment type and card flag choose the screen the
 * form opens on.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.R;
import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;

import billing.BillingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The card form of InAppBillingActivity, its checks and its screens. */
@RunWith(RobolectricTestRunner.class)
public class CardFormTest {
   private Game game;
   private InAppBillingActivity form;

   @Before
   public void startGame() {
      GameInstaller.sbStarted = true;
      BillingServer.paid = false;
      GLOFTHelper.serverConnection = null;
      game = Robolectric.buildActivity(Game.class).setup().get();
      // The item every purchase here is for.
      InAppBilling.itemId = "gems";
   }

   private void open() {
      // Creates a new form each time, replacing the previous one in form.
      form = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
   }

   private void type(int id, String text) {
      ((TextView)form.findViewById(id)).setText(text);
   }

   private String text(int id) {
      return ((TextView)form.findViewById(id)).getText().toString();
   }

   private void click(int id) {
      form.findViewById(id).performClick();
   }

   private void fillCard(String number, String month) {
      type(R.id.iab_card_number, number);
      type(R.id.iab_expiry_month, month);
      type(R.id.iab_expiry_year, "99");
      type(R.id.iab_cvv, "123");
   }

   @Test
   public void newAccountChecksItsFieldsThenTheUnpaidServerFailsTheTransaction() throws InterruptedException {
      open();
      click(R.id.bt_ly_create_new_account_buy_now);
      // With every field empty, the email error comes first and the form stays on the same screen.
      assertTrue(text(R.id.iab_error).startsWith(form.getString(R.string.IAB_ERROR_EMAIL)));
      assertNotNull(form.findViewById(R.id.bt_ly_create_new_account_buy_now));

      // The month field is normalised as it is typed: "2" becomes "02", and the out-of-range "13"
      // is cleared.
      type(R.id.iab_expiry_month, "2");
      assertEquals("02", text(R.id.iab_expiry_month));
      type(R.id.iab_email, "player@mail.example");
      type(R.id.iab_password, "secret");
      fillCard("4111111111111112", "13");
      assertEquals("", text(R.id.iab_expiry_month));
      click(R.id.bt_ly_create_new_account_buy_now);
      // The rejected number and the cleared month are both reported, one message per line.
      assertEquals(form.getString(R.string.IAB_ERROR_CARD_NUMBER) + "\n" + form.getString(R.string.IAB_ERROR_EXPIRY), text(R.id.iab_error));

      // A number with spaces passes the check, so spaces are accepted in the card number.
      fillCard("4111 1111 1111 1111", "12");
      click(R.id.bt_ly_create_new_account_buy_now);
      // With the server unpaid, the form moves to the transaction-failed screen, and retryState
      // records which pay step Yes would retry.
      PurchaseTest.await(() -> form.findViewById(R.id.bt_ly_cc_transaction_failed_yes) != null);
      assertEquals(InAppBillingActivity.STATE_CREATE_ACCOUNT_PAY, form.retryState);

      // Declining the retry finishes the form, and Game then shows its CustomizeDialog.
      click(R.id.bt_ly_cc_transaction_failed_no);
      assertTrue(form.isFinishing());
      PurchaseTest.await(() -> ShadowDialog.getLatestDialog() instanceof CustomizeDialog && ShadowDialog.getLatestDialog().isShowing());
   }

   @Test
   public void theButtonsMoveBetweenScreensKeepingWhatWasTyped() {
      open();
      type(R.id.iab_email, "player");
      // The login screen keeps the email typed on the new-account screen.
      click(R.id.bt_ly_create_new_account_login);
      assertEquals("player", text(R.id.iab_email));
      click(R.id.bt_ly_login_forgot_password);
      click(R.id.bt_ly_forgot_password_ok);
      // With only "player" as the email, OK on the forgot-password screen never shows the progress
      // bar.
      assertEquals(View.GONE, form.findViewById(R.id.ProgressBarFP).getVisibility());
      click(R.id.bt_ly_forgot_password_tcs);
      click(R.id.bt_ly_tcs_back);
      click(R.id.bt_ly_forgot_password_back);
      click(R.id.bt_ly_login_back);
      click(R.id.bt_ly_create_new_account_exit);
      assertTrue(form.isFinishing());
   }

   @Test
   public void aCardOnFileLogsInAndAPaidServerEndsInTheGamesSuccessDialog() throws InterruptedException {
      // A saved payment type of 1 makes the form open on the login screen.
      LicenseManagement.SaveUserPaymentType(1);
      BillingServer.paid = true;
      open();
      type(R.id.iab_email, "player@mail.example");
      click(R.id.bt_ly_login_buy_now);
      // On the login screen only the password is missing, so that is the only error shown.
      assertEquals(form.getString(R.string.IAB_ERROR_PASSWORD), text(R.id.iab_error));
      type(R.id.iab_password, "secret");
      click(R.id.bt_ly_login_buy_now);
      // A paid server ends in Game's success alert, and the form closes.
      PurchaseTest.awaitAlert(game, R.string.IAB_PURCHASE_ITEM_SUCCESS_TITLE);
      assertTrue(form.isFinishing());
   }

   @Test
   public void backOnTheFirstScreenOffersTheOtherWaysAndANewCardNeedsOnlyEmailAndCard() throws InterruptedException {
      LicenseManagement.SaveUserPaymentType(1);
      open();
      // Back on the first screen finishes the form, and Game offers the other ways to pay in its
      // CustomizeDialog.
      click(R.id.bt_ly_login_back);
      assertTrue(form.isFinishing());
      PurchaseTest.await(() -> ShadowDialog.getLatestDialog() instanceof CustomizeDialog && ShadowDialog.getLatestDialog().isShowing());

      // Once a new card is requested, the form opens on the card screen, which needs only the
      // email and card fields.
      LicenseManagement.AddNewCreditCard();
      open();
      type(R.id.iab_email, "player@mail.example");
      fillCard("4111111111111111", "12");
      click(R.id.bt_ly_credit_card_expired_buy_now);
      PurchaseTest.await(() -> form.findViewById(R.id.bt_ly_cc_transaction_failed_yes) != null);
      assertEquals(InAppBillingActivity.STATE_UPDATE_CARD_PAY, form.retryState);
      // The failed payment leaves the adding-card flag cleared.
      assertFalse(LicenseManagement.addingCard);
   }
}
