/*
 * Forwards a DialogController's payment callbacks to a ConfirmDialog. Failure goes to
 * ConfirmDialog.handleAction, cancel and success close the dialog and notify its listener, and
 * errors are only logged.
 */
package app.ui.comment;

import android.util.Log;

import com.example.businessvideotwo.app.dialog.DialogController;

public final class ConfirmDialogListener implements DialogController.DialogCallback {

    public final ConfirmDialog dialog;

    public ConfirmDialogListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPayFailed() {
        ConfirmDialog.handleAction(dialog, 2);
    }

    @Override
    public void onCancel() {
        // The isShowing check stops cancel from dismissing a dialog that is already closed; the
        // listener is told either way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }

    @Override
    public void onPaid() {
        // Dismissed unconditionally, then the listener receives dialog.amount. With no listener
        // set, the result is dropped.
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onSuccess(dialog.amount);
        }
    }

    @Override
    public void onError(int code) {
        Log.e("tag", "" + code);
    }
}
