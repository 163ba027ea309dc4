package com.solsatra.android.GAND.GloftS2HP.iab;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;
import com.solsatra.android.GAND.GloftS2HP.R;

/**
 * The ways to pay: phone bill (PaymentDispatchTask), card (CreditCardSelectTask) and PayPal
 * (PaypalSelectTask), each shown when the billing profile offers it. Type 0 is for a player who
 * paid before: only the way they paid, and "other ways to pay" (BillingDialogTask, type 1).
 * Types 1 and 2 offer every way. Http billing needs the mobile network.
 */
final class CustomizeDialog extends Dialog {
   private final boolean httpEnabled;

   CustomizeDialog(Context context, int type) {
      super(context);
      NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      httpEnabled = network != null && network.getType() == ConnectivityManager.TYPE_MOBILE;
      setTitle(R.string.IAB_PAY_WITH);
      setContentView(R.layout.iab_customize_dialog);
      XPlayer.BillingProfile profile = XPlayer.getDevice().getBillingProfile();
      int paymentType = LicenseManagement.GetUserPaymentType();
      boolean phoneBill = profile.hasBillingMethod("http") || profile.hasBillingMethod("wap") || profile.hasBillingMethod("sms") || profile.hasBillingMethod("boku");
      offer(R.id.iab_bt_phone_bill, phoneBill && (type != 0 || paymentType == 0), new PaymentDispatchTask(this), true);
      offer(R.id.iab_bt_credit_card, profile.hasBillingMethod("cc") && (type != 0 || paymentType == 1), new CreditCardSelectTask(this), true);
      offer(R.id.iab_bt_paypal, profile.hasBillingMethod("paypal") && type != 0, new PaypalSelectTask(this), true);
      offer(R.id.iab_bt_other_methods, type == 0, new BillingDialogTask(this), false);
   }

   boolean isHttpEnabled() {
      return httpEnabled;
   }

   /** Shows the button or hides it; a click closes the dialog and runs the task (on its own thread). */
   private void offer(int buttonId, boolean shown, final Runnable task, final boolean ownThread) {
      View button = findViewById(buttonId);
      button.setVisibility(shown ? View.VISIBLE : View.GONE);
      button.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            dismiss();
            if(ownThread) {
               new Thread(task).start();
            } else {
               task.run();
            }
         }
      });
   }
}
