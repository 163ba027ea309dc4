/*
 * Stand-in for the billing server, an outside service this project can't reach: it offers every
 * billing method, knows no catalogue and answers every purchase unpaid. Only a test sets paid.
 */
package billing;

public final class BillingServer {
   /** Whether purchases are answered paid; false unless a test sets it. */
   public static volatile boolean paid;

   private static int transactions;

   private BillingServer() {
   }

   /** The billing methods offered to the device. */
   public static String[] methods() {
      return new String[] {"http", "wap", "sms", "cc", "boku", "paypal"};
   }

   /** An item's attribute: with no catalogue, the item id stands for every attribute. */
   public static String itemAttribute(String itemId, String attribute) {
      return itemId;
   }

   /** The price of the item: no catalogue, so no price. */
   public static String price() {
      return "";
   }

   /** The terms template of the billing method: none. */
   public static String terms(String method) {
      return "";
   }

   /** The number that takes the purchase messages. */
   public static String smsNumber() {
      return "0";
   }

   /** Opens a transaction and gives its id. */
   public static synchronized String open(String itemId) {
      return "T" + ++transactions;
   }

   /** The code that the purchase message of a transaction carries. */
   public static String code(String transactionId) {
      return transactionId;
   }

   /** The page of a wap purchase. */
   public static String wapPage(String transactionId) {
      return "about:blank";
   }

   /** Whether the transaction has been paid. */
   public static boolean isPaid(String transactionId) {
      return paid;
   }

   /** A card purchase of a transaction: paid or not, whatever the card. */
   public static boolean cardPurchase(String transactionId, String email, String password, String cardNumber, String expiry, String cvv) {
      return paid;
   }

   /** A password reminder: the stand-in sends none. */
   public static void remindPassword(String email) {
   }
}
