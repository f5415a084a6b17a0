/*
 * Holds the views of a screen with a zoomable image, a pay button and a skip image. The caller
 * passes views that have already been found, and getRoot returns the ConstraintLayout they sit in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ActivityFrenchWindowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SubsamplingScaleImageView imageView;
    public final Button pay;
    public final ImageView skip;

    public ActivityFrenchWindowBinding(ConstraintLayout rootView, SubsamplingScaleImageView imageView, Button pay, ImageView skip) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pay = pay;
        this.skip = skip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
