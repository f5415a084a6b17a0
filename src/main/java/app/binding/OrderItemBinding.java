/*
 * Holds the text views of an order list item, namely title, subtitle, date, time and amount, under
 * a LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.view.ImageViewPlus;

public final class OrderItemBinding implements ViewBinding {
    public final TextView amountText;
    public final TextView dateText;
    public final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * Arguments are positional: root, then an ImageViewPlus and a LinearLayout, then title,
     * subtitle, date, time and amount. Only the root and the five texts can be reached through
     * this object.
     */
    public OrderItemBinding(LinearLayout rootView, ImageViewPlus imageViewPlus, LinearLayout linearLayout, TextView titleText, TextView subtitleText, TextView dateText, TextView timeText, TextView amountText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
