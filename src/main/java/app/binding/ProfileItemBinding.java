/*
 * Holds a profile list item's views: a RoundImageView avatar, name, school, grade, address, status
 * and price texts, an inner content layout and the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ysxsoft.common_base.view.custom.image.RoundImageView;

public final class ProfileItemBinding implements ViewBinding {
    public final RoundImageView avatarImage;
    public final LinearLayout contentLayout;
    public final TextView gradeText;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView schoolText;
    public final TextView statusText;
    public final LinearLayout rootView;
    public final TextView addressText;

    /**
     * Arguments are positional: root, a CheckBox, avatar, content layout, then name, school,
     * grade, address, status and price. getRoot returns the outer layout, not contentLayout, so
     * code that sizes the whole item or listens for clicks on it should use the root.
     */
    public ProfileItemBinding(LinearLayout rootView, CheckBox checkBox, RoundImageView avatarImage, LinearLayout contentLayout, TextView nameText, TextView schoolText, TextView gradeText, TextView addressText, TextView statusText, TextView priceText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.schoolText = schoolText;
        this.gradeText = gradeText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.priceText = priceText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
