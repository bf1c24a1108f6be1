/*
 * A Glide target that drives the sequential preloading of a list of image URLs. Whether a load
 * succeeds or fails, it calls HPUtils.preloadImages again with the attempt count raised by one. It
 * passes on the same size, URL list and completion callback each time. The loaded bitmap itself is
 * not kept.
 */
package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RetryImageTarget(
    val w: Int,
    val h: Int,
    val attempt: Int,
    val context: Context,
    val urls: List<String>,
    val onDone: () -> Unit
) : CustomTarget<Any>(w, h) {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        val bitmap: Bitmap = resource as Bitmap
        // Loaded, go on with the next attempt
        HPUtils.preloadImages(
            w,
            h,
            attempt + 1,
            context,
            urls,
            onDone
        )
    }

    /**
     * A failed URL does not stop the chain; the next attempt is still requested.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // Failed, still go on with the next attempt
        HPUtils.preloadImages(
            w,
            h,
            attempt + 1,
            context,
            urls,
            onDone
        )
    }
}
