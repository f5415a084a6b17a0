/*
 * Payment confirmation dialog. Confirm sends productId and the amount at the time of the click to
 * DialogController.pay, and cancel and the result go through one ConfirmDialogListener.
 * handleAction lets code outside the dialog close it with an error code.
 */
package app.ui.comment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.example.businessvideotwo.app.dialog.DialogController;
import com.xuao.suxue.R;

/**
 * The pay dialog: confirm takes the payment (of `amount`, for `productId`) to the payment service; the
 * outcome reaches the listener, which is the activity when it implements Listener.
 */
public class ConfirmDialog extends Dialog {

    public interface Listener {
        /** Code 1: already paid; code 2: the payment failed. */
        void onError(int code);

        void onSuccess(int result);

        void onCancel();
    }

    private final Activity activity;
    private final String productId;
    public int amount;
    public Listener listener;

    public ConfirmDialog(Activity activity, String productId) {
        super(activity, R.style.CenterDialogStyle);
        this.activity = activity;
        this.productId = productId;
        // An activity that implements Listener becomes the default listener, which the caller may
        // replace before the dialog is shown.
        if (activity instanceof Listener) {
            listener = (Listener) activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_confirm);
        // One callback is shared by confirm and cancel, so both paths report through the same
        // object.
        ConfirmDialogListener callback = new ConfirmDialogListener(this);
        findViewById(R.id.pay_confirm).setOnClickListener(v -> DialogController.pay(activity, productId, amount, callback));
        findViewById(R.id.pay_cancel).setOnClickListener(v -> callback.onCancel());
    }

    /** Ends the pay with the action code: the dialog closes and the listener gets onError(code). */
    public static void handleAction(ConfirmDialog dialog, int code) {
        // The dialog is only dismissed when it is showing, so calling this after it has closed
        // just reports the code.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // With no listener the code is dropped, but the dialog still closes.
        if (dialog.listener != null) {
            dialog.listener.onError(code);
        }
    }
}
