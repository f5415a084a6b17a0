/*
 * An ImageView that adds no behaviour; its only constructor is the one layout inflation calls.
 */
package com.example.businessvideotwo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The layouts' image view (a commenter's avatar, an order's picture). */
public class ImageViewPlus extends ImageView {
    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
