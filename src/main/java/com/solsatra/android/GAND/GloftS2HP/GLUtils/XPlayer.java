package com.solsatra.android.GAND.GloftS2HP.GLUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

import billing.BillingServer;

/**
 * Client of the billing server. The device's billing info and profile come from the server. Each
 * request leaves its answer in the last error code (0 when it went through, else an ERROR_ code)
 * and the last error code string (what the server gave: an id, a code, a page or a result value).
 */
public final class XPlayer {
   public static final int ERROR_NETWORK = 1;
   public static final int ERROR_NOT_PAID = 2;
   public static final int ERROR_WRONG_LOGIN = 3;
   public static final int ERROR_WRONG_DATA = 4;
   public static final int ERROR_EMAIL_EXISTS = 5;
   public static final int ERROR_CARD_EXPIRED = 6;

   /** Answers of a status request: paid, pending. */
   private static final String[] RESULT_VALUES = {"PAID", "PENDING"};

   private static BillingDevice device;
   private static int lastErrorCode;
   private static String lastErrorCodeString = "";

   private final Context context;
   private volatile boolean codeReceived;
   private volatile boolean statusReceived;

   public XPlayer(Context context) {
      this.context = context;
   }

   public static synchronized BillingDevice getDevice() {
      if(device == null) {
         device = new BillingDevice(BillingServer.methods());
      }

      return device;
   }

   public static synchronized int getLastErrorCode() {
      return lastErrorCode;
   }

   public static synchronized String getLastErrorCodeString() {
      return lastErrorCodeString;
   }

   /** The status answer meaning paid (0) or pending (1). */
   public static String GetResultValue(int index) {
      return RESULT_VALUES[index];
   }

   /** Opens a transaction for the item: its id, or null when the server can't be reached. */
   public String openTransaction(String itemId) {
      if(!reachable()) {
         return null;
      }

      answer(0, BillingServer.open(itemId));
      return getLastErrorCodeString();
   }

   /** Asks for the code that the purchase message of the transaction carries. */
   public void requestCode(String transactionId) {
      codeReceived = false;
      if(reachable()) {
         answer(0, BillingServer.code(transactionId));
      }

      codeReceived = true;
   }

   public boolean isCodeReceived() {
      return codeReceived;
   }

   /** Asks whether the transaction that the code (sms code or wap id) belongs to is paid. */
   public void requestStatus(String transactionId, String code) {
      statusReceived = false;
      if(reachable()) {
         answerPaid(BillingServer.isPaid(transactionId));
      }

      statusReceived = true;
   }

   public boolean isStatusReceived() {
      return statusReceived;
   }

   /** Buys the item of the transaction through the selected carrier method (http, boku). */
   public void requestPurchase(String transactionId) {
      if(reachable()) {
         answerPaid(BillingServer.isPaid(transactionId));
      }
   }

   /** Buys the item of the transaction by card. */
   public void requestCardPurchase(String transactionId, String email, String password, String cardNumber, String expiry, String cvv) {
      if(reachable()) {
         answerPaid(BillingServer.cardPurchase(transactionId, email, password, cardNumber, expiry, cvv));
      }
   }

   /** Asks for the page where the transaction is bought by wap. */
   public void requestWapPage(String transactionId) {
      if(reachable()) {
         answer(0, BillingServer.wapPage(transactionId));
      }
   }

   /** Asks the server to send the account's password to the email address. */
   public void requestPasswordReminder(String email) {
      if(reachable()) {
         BillingServer.remindPassword(email);
         answer(0, "");
      }
   }

   private boolean reachable() {
      NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if(network != null && network.isConnected()) {
         return true;
      }

      answer(ERROR_NETWORK, "");
      return false;
   }

   private static void answerPaid(boolean paid) {
      answer(paid ? 0 : ERROR_NOT_PAID, paid ? RESULT_VALUES[0] : "");
   }

   private static synchronized void answer(int code, String text) {
      lastErrorCode = code;
      lastErrorCodeString = text;
   }

   /** The device as the billing server sees it. */
   public static final class BillingDevice {
      private final BillingProfile billingProfile;
      private final BillingInfo billingInfo;

      BillingDevice(String[] methods) {
         billingProfile = new BillingProfile(methods);
         billingInfo = new BillingInfo(billingProfile);
      }

      public BillingInfo getBillingInfo() {
         return billingInfo;
      }

      public BillingProfile getBillingProfile() {
         return billingProfile;
      }
   }

   /** The billing method chosen for the purchase, and what goes with it. */
   public static final class BillingInfo {
      private final BillingProfile profile;
      private String billingMethod = "";

      BillingInfo(BillingProfile profile) {
         this.profile = profile;
      }

      public synchronized String getBillingMethod() {
         return billingMethod;
      }

      /** Chooses the method if the profile offers it; otherwise false and the choice stays. */
      public synchronized boolean selectBillingMethod(String method) {
         if(!profile.hasBillingMethod(method)) {
            return false;
         }

         billingMethod = method;
         return true;
      }

      /** Terms of the chosen method, with the tags <price> and <currency>. */
      public String getTermsTemplate() {
         return BillingServer.terms(getBillingMethod());
      }

      /** The number that takes the purchase messages. */
      public String getSmsNumber() {
         return BillingServer.smsNumber();
      }
   }

   /** What the server offers the device: billing methods, items and price. */
   public static final class BillingProfile {
      private final List<String> methods;

      BillingProfile(String[] methods) {
         this.methods = Arrays.asList(methods);
      }

      public boolean hasBillingMethod(String method) {
         return methods.contains(method);
      }

      public String getItemAttribute(String itemId, String attribute) {
         return BillingServer.itemAttribute(itemId, attribute);
      }

      public String getPrice() {
         return BillingServer.price();
      }
   }
}
