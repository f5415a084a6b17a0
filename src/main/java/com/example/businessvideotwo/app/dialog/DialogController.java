/*
 * Hands a product and an amount to BillingService and turns its yes-or-no answer into one of two
 * callback methods: onPaid when paid, onPayFailed otherwise. The callback runs whenever that
 * answer arrives, and the class keeps no state.
 */
package com.example.businessvideotwo.app.dialog;

import android.app.Activity;

import billing.BillingService;

/** Takes a dialog's payment to the payment service and reports the answer to the dialog's callback. */
public final class DialogController {

    public interface DialogCallback {
        /** The payment was taken but not paid: it failed. */
        void onPayFailed();

        void onCancel();

        /** The payment is paid. */
        void onPaid();

        void onError(int code);
    }

    private DialogController() {
    }

    public static void pay(Activity activity, String productId, int amount, DialogCallback callback) {
        BillingService.pay(activity, productId, amount, paid -> {
            if (paid) {
                callback.onPaid();
            } else {
                callback.onPayFailed();
            }
        });
    }
}
