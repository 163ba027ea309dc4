package com.solsatra.android.GAND.GloftS2HP.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.SUtils;
import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;

/**
 * Runs a purchase. startPurchase offers the ways to pay, or confirms the way the player paid
 * before; the process methods buy through the chosen method. showDialog shows DialogTask's
 * dialogs: 1 network error, 2 http/wap confirmation, 4 success, 5 failure, 6 success pending,
 * 7 card confirmation, 8 the player's card or another way, 9 purchase pending, 10 terms,
 * 11 progress. The create methods build them for DialogTask.
 */
final class GLOFTHelper {
   static String transactionId;
   static XPlayer serverConnection;
   static Context smsContext;

   private static GLOFTHelper instance;
   private static String wapId;

   final XPlayer.BillingInfo billingInfo;
   int selectedIndex;

   /** The dialog shown last: the next one replaces it. */
   private Dialog dialog;

   GLOFTHelper(XPlayer.BillingInfo billingInfo) {
      this.billingInfo = billingInfo;
   }

   static synchronized GLOFTHelper GetInstance() {
      if(instance == null) {
         instance = new GLOFTHelper(XPlayer.getDevice().getBillingInfo());
      }

      return instance;
   }

   static String GetItemId() {
      return InAppBilling.itemId;
   }

   static String GetItemPrice() {
      return XPlayer.getDevice().getBillingProfile().getPrice();
   }

   static synchronized XPlayer GetXPlayer() {
      if(serverConnection == null) {
         serverConnection = new XPlayer(SUtils.getContext());
      }

      return serverConnection;
   }

   static String getStringFormated(int textId, String tag, String value) {
      return getStringFormated(SUtils.getContext().getString(textId), tag, value);
   }

   static String getStringFormated(String text, String tag, String value) {
      return text.replace(tag, value);
   }

   static void setWAPID(String id) {
      wapId = id;
   }

   static void ProcessTransactionBOKU(String itemId) {
      GetInstance().purchase(itemId);
   }

   /** A player who paid by phone bill or card before confirms that way; others choose one. */
   void startPurchase(String itemId) {
      GetXPlayer();
      int paymentType = LicenseManagement.GetUserPaymentType();
      if(paymentType == 0 && (billingInfo.selectBillingMethod("http") || billingInfo.selectBillingMethod("wap"))) {
         showDialog(2, itemId);
      } else if(paymentType == 0 && billingInfo.selectBillingMethod("sms")) {
         showDialog(10, itemId);
      } else if(paymentType == 1 && billingInfo.selectBillingMethod("cc")) {
         processCreditCardTransaction();
      } else {
         activity().runOnUiThread(new PaymentDialogTask(this));
      }
   }

   /** Opens the card form. */
   void startCreditCardPurchase() {
      SUtils.getContext().startActivity(new Intent(SUtils.getContext(), InAppBillingActivity.class));
   }

   void processHttpTransaction(String itemId) {
      purchase(itemId);
   }

   /** Opens the transaction's wap page in the card form's wap screen. */
   void processWapTransaction() {
      XPlayer player = GetXPlayer();
      transactionId = player.openTransaction(GetItemId());
      if(transactionId != null) {
         player.requestWapPage(transactionId);
      }

      if(XPlayer.getLastErrorCode() != 0) {
         showResult(GetItemId(), 9);
         return;
      }

      Intent intent = new Intent(SUtils.getContext(), InAppBillingActivity.class);
      intent.putExtra(InAppBillingActivity.EXTRA_URL, XPlayer.getLastErrorCodeString());
      intent.putExtra(InAppBillingActivity.EXTRA_WAP_ID, transactionId);
      SUtils.getContext().startActivity(intent);
   }

   /** Asks whether the wap purchase went through, away from the UI thread. */
   void confirmWapTransaction() {
      showDialog(11, GetItemId());
      new Thread(new Runnable() {
         public void run() {
            GetXPlayer().requestStatus(transactionId, wapId);
            showResult(GetItemId(), 6);
         }
      }).start();
   }

   /** PurchaseWorker sends the purchase message and polls the transaction. */
   void processSmsTransaction(String itemId) {
      transactionId = GetXPlayer().openTransaction(itemId);
      if(transactionId == null) {
         showDialog(1, itemId);
         return;
      }

      new Thread(new PurchaseWorker(this, itemId)).start();
   }

   /** A player with a card on file chooses it or another way (8); others confirm the price (7). */
   void processCreditCardTransaction() {
      showDialog(LicenseManagement.PreviousPurchase() ? 8 : 7, GetItemId());
   }

   void showDialog(int type, String itemId) {
      activity().runOnUiThread(new DialogTask(this, itemId, type));
   }

   private void purchase(String itemId) {
      showDialog(11, itemId);
      XPlayer player = GetXPlayer();
      transactionId = player.openTransaction(itemId);
      if(transactionId != null) {
         player.requestPurchase(transactionId);
      }

      showResult(itemId, 9);
   }

   /** Shows the server's answer: network error, failure, pending (pendingType) or success. */
   private void showResult(String itemId, int pendingType) {
      if(XPlayer.getLastErrorCode() == XPlayer.ERROR_NETWORK) {
         showDialog(1, itemId);
      } else if(XPlayer.getLastErrorCode() != 0) {
         showDialog(5, itemId);
      } else if(XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(1))) {
         showDialog(pendingType, itemId);
      } else {
         LicenseManagement.SaveUserPaymentType(0);
         showDialog(4, itemId);
      }
   }

   private static Activity activity() {
      return (Activity)SUtils.getContext();
   }

   private static AlertDialog.Builder builder(int titleId) {
      return new AlertDialog.Builder(SUtils.getContext()).setTitle(titleId);
   }

   /** Dismisses the dialog shown before and keeps the new one. */
   private Dialog keep(Dialog next) {
      if(dialog != null && dialog.isShowing()) {
         dialog.dismiss();
      }

      dialog = next;
      return next;
   }

   /** A message with one button: network error, success. */
   static Dialog createMessageDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener action, boolean cancelable, boolean cancelOnTouchOutside) {
      AlertDialog alert = builder(titleId).setMessage(messageId).setPositiveButton(R.string.IAB_OK, action)
            .setCancelable(cancelable).setOnCancelListener(new DismissPurchaseListener(helper)).create();
      alert.setCanceledOnTouchOutside(cancelOnTouchOutside);
      return helper.keep(alert);
   }

   /** The failure: retry the method, another way to pay (action) or close. */
   static Dialog createFailureDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener action) {
      return helper.keep(builder(titleId).setMessage(messageId).setPositiveButton(R.string.IAB_RETRY, new RetryClickListener(helper))
            .setNeutralButton(R.string.IAB_OTHER_METHODS, action).setNegativeButton(R.string.IAB_CLOSE, new ClosePurchaseListener(helper))
            .setOnCancelListener(new AbortPurchaseListener(helper)).create());
   }

   /** A confirmation: go on (action) or cancel. */
   static Dialog createConfirmationDialog(GLOFTHelper helper, int titleId, String message, DialogInterface.OnClickListener action, boolean cancelable) {
      return helper.keep(builder(titleId).setMessage(message).setPositiveButton(R.string.IAB_OK, action)
            .setNegativeButton(R.string.IAB_CANCEL, new CancelClickListener(helper)).setCancelable(cancelable)
            .setOnCancelListener(new CancelPurchaseListener(helper)).create());
   }

   /** The success pending. */
   static Dialog createSuccessPendingDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener action) {
      return helper.keep(builder(titleId).setMessage(messageId).setPositiveButton(R.string.IAB_OK, action).setCancelable(false).create());
   }

   /** The purchase of the item pending: ok (action) or close. */
   static Dialog createPurchasePendingDialog(GLOFTHelper helper, int titleId, int messageId, DialogInterface.OnClickListener action, String itemId) {
      String message = getStringFormated(messageId, "{ITEM}", XPlayer.getDevice().getBillingProfile().getItemAttribute(itemId, "name"));
      return helper.keep(builder(titleId).setMessage(message).setPositiveButton(R.string.IAB_OK, action)
            .setNegativeButton(R.string.IAB_CLOSE, new ClosePurchaseListener(helper)).setCancelable(false).create());
   }

   /** The terms of the method: accept or cancel. */
   static Dialog createTermsDialog(GLOFTHelper helper, int titleId, String terms) {
      return helper.keep(builder(titleId).setMessage(terms).setPositiveButton(R.string.IAB_ACCEPT, new SkipClickListener(helper))
            .setNegativeButton(R.string.IAB_CANCEL, new CancelClickListener(helper)).setOnCancelListener(new CancelPurchaseListener(helper)).create());
   }

   /** The name of the player's card on file. */
   static CharSequence getCardOnFileName(GLOFTHelper helper) {
      return SUtils.getContext().getString(R.string.IAB_PURCHASE_ITEM_ACCOUNT);
   }

   /** The ways to pay: one chosen, then ok or cancel. */
   static Dialog createPaymentMethodDialog(GLOFTHelper helper, CharSequence[] items) {
      helper.selectedIndex = 0;
      return helper.keep(builder(R.string.IAB_PAY_WITH).setSingleChoiceItems(items, 0, new SelectionListener(helper))
            .setPositiveButton(R.string.IAB_OK, new PaymentMethodListener(helper, items)).setNegativeButton(R.string.IAB_CANCEL, new CancelClickListener(helper))
            .setOnCancelListener(new CancelPurchaseListener(helper)).create());
   }

   /** The progress while the server answers; cancelling aborts the purchase. */
   static Dialog createProgressDialog(GLOFTHelper helper) {
      ProgressDialog progress = new ProgressDialog(SUtils.getContext());
      progress.setMessage(SUtils.getContext().getString(R.string.IAB_LOADING));
      progress.setOnCancelListener(new AbortPurchaseListener(helper));
      return helper.keep(progress);
   }
}
