/*
 * Holds the views of an input row: an edit field, a text view used as a send button and a count
 * text, under a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    public final EditText inputEdit;
    public final TextView sendButton;
    public final LinearLayout rootView;
    public final TextView countText;

    /**
     * Arguments are positional in the order root, send, input, count; getRoot returns the first
     * one.
     */
    public InputRowBinding(LinearLayout rootView, TextView sendButton, EditText inputEdit, TextView countText, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.inputEdit = inputEdit;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
