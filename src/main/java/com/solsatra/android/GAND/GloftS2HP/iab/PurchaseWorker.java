/*
 * Runs a server-driven purchase on a worker thread. It requests a code tied to the shared
 * GLOFTHelper.transactionId, sends that code by SMS, then polls the purchase status. Each request
 * is followed by a 50 ms sleep loop on the connection's received flag, and results are read from
 * XPlayer's last error code and string. Failures show dialog type 5; success saves payment type 0
 * and dispatches the purchase Bundle by reflection.
 */
package com.solsatra.android.GAND.GloftS2HP.iab;

import android.os.Bundle;

import com.solsatra.android.GAND.GloftS2HP.GLUtils.XPlayer;

final class PurchaseWorker implements Runnable {
    private GLOFTHelper helper;
    private String itemId;
    
    PurchaseWorker(final GLOFTHelper helper, final String itemId) {
        this.helper = helper;
        this.itemId = itemId;
    }

    public final void run() {
        try {
            boolean polling = true;
            String code = "";
            // Each error increments attempts. On the third failed request it reaches 4, the
            // failure dialog is shown and the loop ends with received still false.
            int attempts = 1;
            boolean received = false;
            // Request a purchase code from the server, up to three attempts
            while (!received && attempts <= 3) {
                GLOFTHelper.serverConnection.requestCode(GLOFTHelper.transactionId);
                // The wait has no time limit; only the connection's flag ends it.
                while (!GLOFTHelper.serverConnection.isCodeReceived()) {
                    try {
                        Thread.sleep(50L);
                    }
                    catch (Exception ex) {
                    }
                }
                if (XPlayer.getLastErrorCode() != 0) {
                    try {
                        Thread.sleep(2000L);
                    }
                    catch (Exception ex) {}
                    if (++attempts > 3) {
                        this.helper.showDialog(5, this.itemId);
                    }
                }
                else {
                    // On success the code arrives as the last error code string.
                    code = XPlayer.getLastErrorCodeString();
                    received = true;
                }
            }
            // Without a code, the failure dialog has already been shown and no SMS is sent.
            if (!received) {
                return;
            }
            new SMS(GLOFTHelper.smsContext).send(GLOFTHelper.GetItemId(), code);
            // Counts pending replies: the fifth one raises checks to 6, shows the failure dialog
            // and ends polling.
            int checks = 1;
            // Poll the purchase status; a pending result is retried up to five times
            while (polling && checks <= 5) {
                GLOFTHelper.serverConnection.requestStatus(GLOFTHelper.transactionId, code);
                while (!GLOFTHelper.serverConnection.isStatusReceived()) {
                    try {
                        Thread.sleep(50L);
                    }
                    catch (Exception ex) {}
                }
                if (XPlayer.getLastErrorCode() != 0) {
                    try {
                        Thread.sleep(2000L);
                    }
                    catch (Exception ex) {}
                    // A status error ends polling at once, with no retry.
                    this.helper.showDialog(5, this.itemId);
                    polling = false;
                }
                else if (XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(1))) {
                    if (++checks > 5) {
                        this.helper.showDialog(5, this.itemId);
                        polling = false;
                    }
                    try {
                        Thread.sleep(2000L);
                    }
                    catch (Exception ex) {}
                }
                else {
                    // A result that is neither pending nor success requests the status again,
                    // without counting a check or sleeping.
                    if (!XPlayer.getLastErrorCodeString().equals(XPlayer.GetResultValue(0))) {
                        continue;
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putInt(InAppBilling.getString(0, 33), 2);
                    bundle.putByteArray(InAppBilling.getString(0, 37), (GLOFTHelper.GetItemId() != null) ? GLOFTHelper.GetItemId().getBytes() : null);
                    bundle.putByteArray(InAppBilling.getString(0, 38), (GLOFTHelper.transactionId != null) ? GLOFTHelper.transactionId.getBytes() : null);
                    bundle.putByteArray(InAppBilling.getString(0, 41), (InAppBilling.responseData != null) ? InAppBilling.responseData.getBytes() : null);
                    bundle.putByteArray(InAppBilling.getString(0, 39), (InAppBilling.responseInfo != null) ? InAppBilling.responseInfo.getBytes() : null);
                    bundle.putInt(InAppBilling.getString(0, 35), 1);
                    // Set to 0 on success, where the cancel paths set 1.
                    bundle.putInt(InAppBilling.getString(0, 34), 0);
                    // Saved before the reflective dispatch, so it is stored even if that call
                    // fails.
                    LicenseManagement.SaveUserPaymentType(0);
                    polling = false;
                    try {
                        Class.forName(InAppBilling.getString(5, 57)).getMethod(InAppBilling.getString(0, 64), Bundle.class).invoke(null, bundle);
                    }
                    catch (Exception ex) {}
                }
            }
        }
        catch (Exception ex) {}
    }
}
