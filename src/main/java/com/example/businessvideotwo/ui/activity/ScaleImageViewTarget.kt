/*
 * Receives an image Glide has fetched as a local file and hands that file's URI to a
 * SubsamplingScaleImageView, which decodes the image itself.
 */
package com.example.businessvideotwo.ui.activity

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

/** Shows a downloaded image file in a SubsamplingScaleImageView. */
class ScaleImageViewTarget(private val view: SubsamplingScaleImageView) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        view.setImage(ImageSource.uri(Uri.fromFile(resource)))
    }

    /**
     * Nothing is released on clear, because the view holds no drawable from Glide, only the file
     * URI.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
