package com.elsavo.app.hpuikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.elsavo.app.model.WApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The supplies kit's image helpers; loading is handed to Glide. */
object HPUtils {

    /** Fetches [urls] into Glide's cache off the main thread, then runs [onDone] in [scope]; a failed fetch is skipped. */
    @JvmStatic
    fun prefetchImages(scope: CoroutineScope, urls: List<String>, onDone: () -> Unit) {
        scope.launch {
            withContext(Dispatchers.IO) {
                urls.forEach { url ->
                    runCatching { Glide.with(WApplication.getInstance()).downloadOnly().load(url).submit().get() }
                }
            }
            onDone()
        }
    }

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

    /**
     * Loads [urls] one after another from index [attempt] at [width] x [height] into Glide's cache,
     * then calls [onDone].
     */
    @JvmStatic
    fun preloadImages(width: Int, height: Int, attempt: Int, context: Context, urls: List<String>, onDone: () -> Unit) {
        if (attempt >= urls.size) {
            onDone()
            return
        }
        @Suppress("UNCHECKED_CAST")
        Glide.with(context).asBitmap().load(urls[attempt])
            .into(RetryImageTarget(width, height, attempt, context, urls, onDone) as Target<Bitmap>)
    }
}
