package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    public final EditText inputEdit;
    public final TextView labelText;
    public final LinearLayout rootView;
    public final TextView hintText;

    public InputRowBinding(LinearLayout rootView, TextView labelText, EditText inputEdit, TextView hintText, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
