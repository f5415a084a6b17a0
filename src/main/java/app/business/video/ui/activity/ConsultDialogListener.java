/*
 * Implements ConsultingDialog.ConsultingListener for ConsulteActivity and holds no state of its
 * own.
 */
package app.business.video.ui.activity;

import com.example.businessvideotwo.ui.activity.ConsulteActivity;

import app.ui.dialog.ConsultingDialog;

/** The listener showCenterDialog attaches to the consultation dialog. */
public class ConsultDialogListener implements ConsultingDialog.ConsultingListener {
    public ConsultDialogListener(ConsulteActivity activity) {
    }
}
