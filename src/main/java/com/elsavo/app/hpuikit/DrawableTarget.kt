/*
 * A Glide target that wraps a loaded bitmap in a BitmapDrawable and passes it to onSuccess. On
 * failure it passes onFailure the error drawable, or else a red error icon from resources.
 * Clearing does nothing, so once a drawable is delivered it belongs to the callbacks.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DrawableTarget(
    width: Int,
    height: Int,
    val context: Context,
    val onSuccess: ((Drawable) -> Unit)?,
    val onFailure: ((Drawable) -> Unit)?
) : CustomTarget<Any>(width, height) {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The request must decode to a Bitmap, because this cast throws for any other resource
        // type.
        val bitmap = resource as Bitmap
        val drawable = BitmapDrawable(context.resources, bitmap)
        onSuccess?.invoke(drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val fallback =
            errorDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_error_red_solid)
        onFailure?.invoke(fallback!!)
    }
}
