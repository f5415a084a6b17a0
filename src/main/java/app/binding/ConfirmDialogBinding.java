/*
 * Holds the views of a confirmation dialog layout: a message text and confirm and cancel buttons,
 * with the outer LinearLayout as root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextView messageText;
    public final LinearLayout rootView;

    /**
     * Arguments are positional, and confirm comes before cancel, unlike the field order, so
     * swapping them wires the wrong button.
     */
    public ConfirmDialogBinding(LinearLayout rootView, Button confirmButton, Button cancelButton, TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
