// Stand-in for the payment service (none can be reached here): every payment answers unpaid, unless a
// test has called setPaidForTest(true); nothing is charged.
package billing;

import android.app.Activity;

public final class BillingService {
    /** The payment's answer. */
    public interface Callback {
        void onResult(boolean paid);
    }

    private static boolean paid;

    private BillingService() {
    }

    /** Only tests call this: later payments answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Pays amount for productId from activity; the answer comes to callback. */
    public static void pay(Activity activity, String productId, int amount, Callback callback) {
        callback.onResult(paid);
    }
}
