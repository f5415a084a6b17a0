/*
 * Holds a registration form's views: name, phone and code edit fields, a title text and a submit
 * text, under a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ysxsoft.common_base.view.custom.image.RoundImageView;

public final class RegisterFormBinding implements ViewBinding {
    public final EditText codeEdit;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final LinearLayout rootView;
    public final TextView submitText;
    public final TextView titleText;

    /**
     * Arguments are positional: root, title, name, phone, a RoundImageView, a LinearLayout, then
     * code and submit. The code field comes after the image and the layout, so it is easy to put
     * in the wrong place when building this by hand.
     */
    public RegisterFormBinding(LinearLayout rootView, TextView titleText, EditText nameEdit, EditText phoneEdit, RoundImageView roundImageView, LinearLayout linearLayout, EditText codeEdit, TextView submitText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.submitText = submitText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
