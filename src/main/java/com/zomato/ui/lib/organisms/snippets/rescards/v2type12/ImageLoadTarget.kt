/*
 * Receives the result of a Glide drawable load for a V2ResCardType12View. On success it hands the
 * drawable back to the view, and on failure it hides the view's background image.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.snippets.DeferredActionRunnable

class ImageLoadTarget(val snippet: V2ResCardType12View) : CustomTarget<Drawable>() {
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Posting puts the handling on the view's message queue instead of running it inside
        // Glide's callback.
        snippet.post(DeferredActionRunnable(7, resource, snippet))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        snippet.bgImage.visibility = View.GONE
    }
}
