package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The supplies kit's image helpers; loading is handed to Glide. */
object HPUtils {

    /** Loads [url] and hands the drawable to [onLoaded] once it is ready; a failed load calls nothing. */
    @JvmStatic
    fun loadImage(context: Context, url: String, onLoaded: (Drawable) -> Unit) {
        Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
