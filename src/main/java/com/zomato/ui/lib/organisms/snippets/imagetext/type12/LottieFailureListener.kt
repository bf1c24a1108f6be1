/*
 * Handles a Lottie load failure for SnippetViewHolder by hiding the animation view and rebinding
 * the static image with the same image data and crystal flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.data.image.ImageData2

class LottieFailureListener(
    private val holder: ImageTextSnippetType12View.SnippetViewHolder,
    private val imageData: ImageData2,
    private val roundedGradient: Boolean?,
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        holder.animationView?.visibility = View.GONE
        holder.bindImage(imageData, roundedGradient)
    }
}
