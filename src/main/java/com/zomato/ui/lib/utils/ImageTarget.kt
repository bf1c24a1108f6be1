/*
 * A Glide target that waits for the image to load, then sizes its ImageView from the image data,
 * or from the dimension resource and the aspect ratio, before it shows the drawable; clearing the
 * request puts the placeholder back.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Shows a loaded image at the height its data gives (dp), else at the heightRes dimension, with the
 * width following the image's own proportions.
 */
class ImageTarget(
    private val heightRes: Int,
    private val imageView: ImageView,
    private val data: ImageData
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // data.height is converted from dp to px; the heightRes dimension is read only when
        // data.height is null.
        val height = data.height?.let { ViewUtils2.dpToPx(it) }
            ?: imageView.resources.getDimensionPixelSize(heightRes)
        // Width over height. Example: an intrinsic size of 300×150 gives 2, so a 100 px height
        // makes the view 200 px wide. A drawable with no positive intrinsic height gives 1, a
        // square.
        val ratio = data.aspectRatio
            ?: if (resource.intrinsicHeight > 0) resource.intrinsicWidth.toFloat() / resource.intrinsicHeight else 1f
        imageView.layoutParams?.let { params ->
            params.height = height
            params.width = (height * ratio).toInt()
            // Reassigning the params makes the view lay itself out again. With no layout params
            // the size is left alone, and only the drawable is set.
            imageView.layoutParams = params
        }
        imageView.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Glide calls this when the request is cleared, so the view stops showing the old
        // drawable.
        imageView.setImageDrawable(placeholder)
    }
}
