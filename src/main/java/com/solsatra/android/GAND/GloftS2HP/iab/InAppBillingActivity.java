/*
 * Drives a card purchase through a chain of screens. goToState either inflates a layout with
 * showLayout, or starts a ServerTask thread that calls XPlayer and posts the next state back to
 * the UI thread. The typed text lives in Validator.values, which outlives each layout, so a value
 * typed on one screen reappears on the next. ServerTask reads the same array off the UI thread to
 * build its request. The wap variant loads a page in a WebView and searches it once a second while
 * pageLoading holds; onDestroy ends that loop.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solsatra.android.GAND.GloftS2HP.Game;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The card form, and the wap page. goToState shows a screen or does the server's part of one:
 * the states that pay (7 new account, 24 new card, 28 login, 31 login again) keep themselves in
 * retryState and answer with the screen of the server's answer; 33 asks for the password, 44 leaves.
 * It starts on the wap page when GLOFTHelper gives one, on the new card screen after "add new
 * card", on the login for a player with a card on file and on the new account for the others.
 */
public class InAppBillingActivity extends Activity {
   /**
    * Intent extra keys read in onCreate and showWapPage; a non-null wap id alone selects the wap
    * page.
    */
   static final String EXTRA_URL = "url";
   static final String EXTRA_WAP_ID = "wap_id";

   /**
    * These are state codes for goToState, not layout ids: 8, 9, 12, 13, 20, 30 and 40 each map to
    * one layout, 50 to the wap page, 44 finishes, and only 7, 24, 28, 31 and 33 start server work.
    */
   static final int STATE_CREATE_ACCOUNT_PAY = 7;
   static final int STATE_LOGIN = 8;
   static final int STATE_WRONG_DATA = 9;
   static final int STATE_NEW_ACCOUNT = 12;
   static final int STATE_EMAIL_EXISTS = 13;
   static final int STATE_NEW_CARD = 20;
   static final int STATE_UPDATE_CARD_PAY = 24;
   static final int STATE_LOGIN_PAY = 28;
   static final int STATE_WRONG_LOGIN = 30;
   static final int STATE_LOGIN_AGAIN_PAY = 31;
   static final int STATE_REMIND_PASSWORD = 33;
   static final int STATE_TRANSACTION_FAILED = 40;
   static final int STATE_EXIT = 44;
   static final int STATE_WAP = 50;

   /**
    * Every button of every layout; showLayout attaches the shared listener to those found on the
    * current screen, so a button missing from this list gets no listener.
    */
   private static final int[] BUTTONS = {
      R.id.bt_ly_cc_transaction_failed_yes, R.id.bt_ly_cc_transaction_failed_no,
      R.id.bt_ly_login_buy_now, R.id.bt_ly_login_forgot_password, R.id.bt_ly_login_tcs, R.id.bt_ly_login_back, R.id.bt_ly_login_exit,
      R.id.bt_ly_login_wrong_email_password_buy_now, R.id.bt_ly_login_wrong_email_password_forgot_password,
      R.id.bt_ly_login_wrong_email_password_tcs, R.id.bt_ly_login_wrong_email_password_back, R.id.bt_ly_login_wrong_email_password_exit,
      R.id.bt_ly_create_new_account_buy_now, R.id.bt_ly_create_new_account_login, R.id.bt_ly_create_new_account_tcs,
      R.id.bt_ly_create_new_account_exit, R.id.bt_ly_create_new_account_wrong_data_buy_now, R.id.bt_ly_create_new_account_wrong_data_tcs,
      R.id.bt_ly_create_new_account_wrong_data_exit, R.id.bt_ly_create_new_account_email_exists_login,
      R.id.bt_ly_create_new_account_email_exists_create_account, R.id.bt_ly_create_new_account_email_exists_back,
      R.id.bt_ly_create_new_account_email_exists_exit, R.id.bt_ly_credit_card_expired_buy_now, R.id.bt_ly_credit_card_expired_tcs,
      R.id.bt_ly_credit_card_expired_back, R.id.bt_ly_credit_card_expired_exit, R.id.bt_ly_forgot_password_ok,
      R.id.bt_ly_forgot_password_back, R.id.bt_ly_forgot_password_tcs, R.id.bt_ly_forgot_password_exit,
      R.id.bt_ly_tcs_back, R.id.bt_ly_tcs_exit, R.id.bt_ly_wap_billing_exit};

   /** The form fields, in the order of Validator.values. */
   private static final int[] FIELDS = {R.id.iab_email, R.id.iab_password, R.id.iab_card_number, R.id.iab_expiry_month, R.id.iab_expiry_year, R.id.iab_cvv};

   /** BillingForm keeps its members to itself: what readForm reads is kept in the validator. */
   BillingForm billingForm = new BillingForm();
   /**
    * Held by the activity rather than a screen, so values and errors survive each setContentView.
    */
   final Validator validator = new Validator();
   /**
    * Set once in onCreate from the stored payment type; it picks the first screen and where back
    * from the login leads.
    */
   boolean hasAccount;
   /**
    * Records which of the four pay states last went to the server; the password reminder leaves it
    * unchanged.
    */
   int retryState;
   /**
    * Saved by showLayout when the terms screen opens, before currentLayout is overwritten.
    */
   int previousLayout;
   WebView webView;
   /**
    * The text each WebViewFindTask run searches the page for; showWapPage sets it to the wap id.
    */
   String wapSearchText;
   boolean wapDialogShown;
   AlertDialog.Builder wapDialogBuilder;
   /**
    * While true, wapFinder posts itself again; onDestroy clears it to end the loop.
    */
   boolean pageLoading;

   private int currentLayout;
   private String wapId;
   private final Handler handler = new Handler();
   private final ButtonClickListener buttons = new ButtonClickListener(this);
   /**
    * One search per run on the UI thread, then a re-post after 1000 ms for as long as the page is
    * loading; showWapPage posts the first run.
    */
   private final Runnable wapFinder = new Runnable() {
      public void run() {
         new WebViewFindTask(InAppBillingActivity.this).run();
         if(pageLoading) {
            handler.postDelayed(this, 1000L);
         }
      }
   };

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      hasAccount = LicenseManagement.PreviousPurchase();
      wapId = getIntent().getStringExtra(EXTRA_WAP_ID);
      // Order of precedence: a wap id wins over a pending new card, which wins over the login/new
      // account choice.
      if(wapId != null) {
         goToState(STATE_WAP);
      } else if(LicenseManagement.addingCard) {
         // Cleared at once so the new card screen opens for this one form only.
         LicenseManagement.addingCard = false;
         goToState(STATE_NEW_CARD);
      } else {
         goToState(hasAccount ? STATE_LOGIN : STATE_NEW_ACCOUNT);
      }
   }

   @Override
   protected void onDestroy() {
      // Both steps are needed: the flag stops a running search from re-posting, removeCallbacks
      // drops a post already queued.
      pageLoading = false;
      handler.removeCallbacks(wapFinder);
      super.onDestroy();
   }

   /** Leaving the form by the back key offers the other ways to pay. */
   @Override
   public void onBackPressed() {
      leave();
   }

   /**
    * Example: goToState(28) stores 28 in retryState and starts a ServerTask; if the server then
    * answers ERROR_WRONG_LOGIN, the task calls goToState(30) on the UI thread, which shows the
    * wrong email/password layout. A code not listed falls through and does nothing.
    */
   void goToState(int state) {
      switch(state) {
      case STATE_LOGIN:
         showLayout(R.layout.iab_layout_login);
         break;
      case STATE_WRONG_LOGIN:
         showLayout(R.layout.iab_layout_login_wrong_email_password);
         break;
      case STATE_NEW_ACCOUNT:
         showLayout(R.layout.iab_layout_create_new_account);
         break;
      case STATE_WRONG_DATA:
         showLayout(R.layout.iab_layout_create_new_account_wrong_data);
         break;
      case STATE_EMAIL_EXISTS:
         showLayout(R.layout.iab_layout_create_new_account_email_exists);
         break;
      case STATE_NEW_CARD:
         showLayout(R.layout.iab_layout_credit_card_expired);
         break;
      case STATE_TRANSACTION_FAILED:
         showLayout(R.layout.iab_layout_cc_transaction_failed);
         break;
      case STATE_WAP:
         showWapPage();
         break;
      case STATE_CREATE_ACCOUNT_PAY:
      case STATE_UPDATE_CARD_PAY:
      case STATE_LOGIN_PAY:
      case STATE_LOGIN_AGAIN_PAY:
         // Set before the thread starts, so it is already in place when the answer comes back.
         retryState = state;
         new Thread(new ServerTask(state)).start();
         break;
      case STATE_REMIND_PASSWORD:
         new Thread(new ServerTask(state)).start();
         break;
      case STATE_EXIT:
         finish();
         break;
      }
   }

   /** Reads the fields of the screen into the validator. */
   void readForm(BillingForm form) {
      // A field absent from the current layout keeps its stored value, so an email typed on the
      // login survives a card-only screen; trim strips spaces before the validator's patterns see
      // them.
      for(int index = 0; index < FIELDS.length; ++index) {
         TextView field = findViewById(FIELDS[index]);
         if(field != null) {
            validator.values[index] = field.getText().toString().trim();
         }
      }
   }

   /**
    * Call before a new round of checks; otherwise messages from the earlier round would pile up in
    * the list.
    */
   void resetErrors() {
      validator.errors.clear();
      new TextViewUpdater(this, R.id.iab_error, "", -1).run();
   }

   void showErrors() {
      // Joins one message per line: errors [email, cvv] give the email message, a newline, then
      // the cvv message, each string id resolved by getString.
      StringBuilder text = new StringBuilder();
      for(int message : validator.errors) {
         text.append(text.length() > 0 ? "\n" : "").append(getString(message));
      }

      new TextViewUpdater(this, R.id.iab_error, text.toString(), Color.RED).run();
   }

   /** Shows a screen with the fields read so far; the terms keep the screen to go back to. */
   void showLayout(int layout) {
      // Taken before currentLayout changes; otherwise the terms screen would record itself as the
      // screen to go back to.
      if(layout == R.layout.iab_layout_tcs) {
         previousLayout = currentLayout;
      }

      currentLayout = layout;
      setContentView(layout);
      // Each inflation creates new views, so listeners, field values and the month watcher must be
      // set again after every setContentView.
      for(int id : BUTTONS) {
         View button = findViewById(id);
         if(button != null) {
            button.setOnClickListener(buttons);
         }
      }

      for(int index = 0; index < FIELDS.length; ++index) {
         TextView field = findViewById(FIELDS[index]);
         if(field != null) {
            field.setText(validator.values[index]);
         }
      }

      TextView month = findViewById(R.id.iab_expiry_month);
      if(month != null) {
         month.addTextChangedListener(new ExpiryMonthWatcher(this));
      }

      if(layout == R.layout.iab_layout_tcs) {
         // The terms template gets "<currency>" replaced by an empty string and "<price>" by the
         // item's price.
         String terms = GLOFTHelper.getStringFormated(XPlayer.getDevice().getBillingInfo().getTermsTemplate(), "<currency>", "");
         ((TextView)findViewById(R.id.iab_tcs_text)).setText(GLOFTHelper.getStringFormated(terms, "<price>", GLOFTHelper.GetItemPrice()));
      }
   }

   void setProgressVisibility(int id, int visibility) {
      findViewById(id).setVisibility(visibility);
   }

   void setViewVisibility(int id, int visibility) {
      findViewById(id).setVisibility(visibility);
   }

   /** Back from the login goes to the new account, or out for a player with a card on file. */
   void handleBackButton(int buttonId) {
      // Example: login back with a card on file leaves; the same button without one goes to the
      // new account, as does email-exists back; every other back button leads to the login.
      boolean login = buttonId == R.id.bt_ly_login_back || buttonId == R.id.bt_ly_login_wrong_email_password_back;
      if(login && hasAccount) {
         leave();
      } else if(login || buttonId == R.id.bt_ly_create_new_account_email_exists_back) {
         goToState(STATE_NEW_ACCOUNT);
      } else {
         goToState(STATE_LOGIN);
      }
   }

   String getWapId() {
      return wapId;
   }

   private void leave() {
      // The confirm dialog is posted to the game's activity, because this one finishes right after
      // through STATE_EXIT.
      Game.getActivityContext().runOnUiThread(new ConfirmDialogTask(this));
      goToState(STATE_EXIT);
   }

   /** The wap page: once it shows the transaction's wap id, the player confirms the purchase. */
   private void showWapPage() {
      showLayout(R.layout.iab_layout_wap_billing);
      // Set before the first search is posted, so that run already has its target.
      wapSearchText = wapId;
      // Built now and shown later by the search; being non-cancelable, it closes only through OK
      // and WapConfirmListener.
      wapDialogBuilder = new AlertDialog.Builder(this).setTitle(R.string.IAB_WAP_CONFIRM_TITLE).setMessage(R.string.IAB_WAP_CONFIRM)
            .setPositiveButton(R.string.IAB_OK, new WapConfirmListener(this)).setCancelable(false);
      webView = findViewById(R.id.webview);
      webView.setWebViewClient(new LoadingWebViewClient(this));
      // Set before the load and the first post, so wapFinder keeps re-posting from its first run.
      pageLoading = true;
      webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
      handler.post(wapFinder);
   }

   /** The server's part of a state, away from the UI thread; the answer's state follows on it. */
   private final class ServerTask implements Runnable {
      private final int state;

      ServerTask(int state) {
         this.state = state;
      }

      public void run() {
         // Runs on its own thread, so blocking XPlayer calls do not stall the screen.
         XPlayer player = GLOFTHelper.GetXPlayer();
         final int next;
         if(state == STATE_REMIND_PASSWORD) {
            player.requestPasswordReminder(validator.values[Validator.EMAIL]);
            next = STATE_LOGIN;
         } else {
            // When no transaction opens, no purchase is requested, and the answer comes from
            // whatever error code the open left.
            String transactionId = player.openTransaction(InAppBilling.itemId);
            if(transactionId != null) {
               GLOFTHelper.transactionId = transactionId;
               String[] values = validator.values;
               player.requestCardPurchase(transactionId, values[Validator.EMAIL], values[Validator.PASSWORD], values[Validator.CARD_NUMBER],
                     values[Validator.EXPIRY_MONTH] + "/" + values[Validator.EXPIRY_YEAR], values[Validator.CVV]);
            }

            next = answer(XPlayer.getLastErrorCode());
         }

         // Views may only change on the UI thread, so the next state is posted there.
         runOnUiThread(new Runnable() {
            public void run() {
               goToState(next);
            }
         });
      }

      /** Paid or pending leaves the form for the game's dialog; the other answers have screens. */
      private int answer(int errorCode) {
         // Code 0 saves payment type 1, so later forms open on the login; it shows dialog 9 when
         // the code string equals result value 1 (pending), else dialog 4. Any unlisted code shows
         // the failed screen.
         switch(errorCode) {
         case 0:
            LicenseManagement.SaveUserPaymentType(1);
            boolean pending = XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(1));
            GLOFTHelper.GetInstance().showDialog(pending ? 9 : 4, InAppBilling.itemId);
            return STATE_EXIT;
         case XPlayer.ERROR_WRONG_LOGIN:
            return STATE_WRONG_LOGIN;
         case XPlayer.ERROR_WRONG_DATA:
            return STATE_WRONG_DATA;
         case XPlayer.ERROR_EMAIL_EXISTS:
            return STATE_EMAIL_EXISTS;
         case XPlayer.ERROR_CARD_EXPIRED:
            return STATE_NEW_CARD;
         default:
            return STATE_TRANSACTION_FAILED;
         }
      }
   }

   /** Checks the fields readForm read; each failed check leaves its message for showErrors. */
   static final class Validator {
      /**
       * Indexes into values, in the same order as FIELDS.
       */
      static final int EMAIL = 0;
      static final int PASSWORD = 1;
      static final int CARD_NUMBER = 2;
      static final int EXPIRY_MONTH = 3;
      static final int EXPIRY_YEAR = 4;
      static final int CVV = 5;

      /**
       * Empty strings rather than null, so showLayout can fill fields before any read and the
       * checks never meet null.
       */
      final String[] values = {"", "", "", "", "", ""};
      final List<Integer> errors = new ArrayList<Integer>();

      boolean validateEmail() {
         return check(Patterns.EMAIL_ADDRESS.matcher(values[EMAIL]).matches(), R.string.IAB_ERROR_EMAIL);
      }

      boolean validatePassword() {
         return check(values[PASSWORD].length() > 0, R.string.IAB_ERROR_PASSWORD);
      }

      /** Number (13 to 19 digits, Luhn check), expiry (a month 1-12 not yet past) and CVV (3 or 4 digits). */
      boolean validateCard() {
         // Three separate locals, so all three checks run and each failure adds its message; a
         // chained && would stop at the first failure.
         boolean number = check(isCardNumber(values[CARD_NUMBER].replace(" ", "").replace("-", "")), R.string.IAB_ERROR_CARD_NUMBER);
         boolean expiry = check(isExpiry(values[EXPIRY_MONTH], values[EXPIRY_YEAR]), R.string.IAB_ERROR_EXPIRY);
         boolean cvv = check(values[CVV].matches("[0-9]{3,4}"), R.string.IAB_ERROR_CVV);
         return number && expiry && cvv;
      }

      boolean validateNewAccount() {
         // Email and password are checked before the card for the same reason: every failed field
         // reports.
         boolean email = validateEmail();
         boolean password = validatePassword();
         return validateCard() && email && password;
      }

      private boolean check(boolean valid, int message) {
         if(!valid) {
            errors.add(message);
         }

         return valid;
      }

      private static boolean isCardNumber(String number) {
         if(!number.matches("[0-9]{13,19}")) {
            return false;
         }

         // Luhn sum from the right, every second digit doubled and reduced by 9 above 9. For
         // "4111111111111111", the seven doubled ones give 14, the doubled 4 gives 8, and the
         // eight plain ones give 8: 30, a multiple of 10, so valid.
         int sum = 0;
         for(int index = 0; index < number.length(); ++index) {
            int digit = number.charAt(number.length() - 1 - index) - '0';
            if(index % 2 == 1) {
               digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }

            sum += digit;
         }

         return sum % 10 == 0;
      }

      private static boolean isExpiry(String month, String year) {
         // The year must have two or four digits; three are rejected.
         if(!month.matches("[0-9]{1,2}") || !year.matches("[0-9]{2}|[0-9]{4}")) {
            return false;
         }

         int expiryMonth = Integer.parseInt(month);
         // Two digits get 2000 added; four digits are used as they are.
         int expiryYear = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
         Calendar now = Calendar.getInstance();
         // Counts months from year 0 so that year and month compare as one number; Calendar.MONTH
         // starts at 0, hence the +1. Equal counts pass, so a card is valid through its whole
         // expiry month, and a month one earlier fails.
         int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
         // The range is checked after parsing, since "0" and "13" both pass the pattern.
         return expiryMonth >= 1 && expiryMonth <= 12 && expiryYear * 12 + expiryMonth >= thisMonth;
      }
   }
}
