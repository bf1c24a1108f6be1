/*
 * A Glide target that puts a loaded drawable into an ImageTextType70View's image. When the
 * drawable is a BitmapDrawable and the view's current data has a card width and height above zero,
 * a bitmap larger than the card in either dimension is resized to exactly the card size and shown,
 * and the bottom gradient view is hidden. In every other case the drawable is set unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapScaleTarget(val holder: ImageTextType70View) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (resource is BitmapDrawable) {
            val bitmap = (resource as BitmapDrawable).bitmap
            val currentData = holder.currentData
            if (bitmap != null && currentData?.cardWidth != null && currentData.cardWidth!! > 0 && currentData?.cardHeight != null && currentData.cardHeight!! > 0) {
                var showdr = false
                var h = bitmap.height
                var w = bitmap.width
                val requiredHeight = if (holder.currentData?.cardHeight != null) holder.currentData?.cardHeight!! else 0
                val requiredWidth = if (holder.currentData?.cardWidth != null) holder.currentData?.cardWidth!! else 0
                // Both sides are replaced once either one is too big, so aspect ratio is not kept.
                // With a 400x300 card, an 800x100 bitmap becomes 400x300, while a 300x200 bitmap
                // is left as it is.
                if (h > requiredHeight || w > requiredWidth) {
                    showdr = true
                    if (holder.currentData?.cardWidth != null) {
                        w = holder.currentData?.cardWidth!!
                    }
                    if (holder.currentData?.cardHeight != null) {
                        h = holder.currentData?.cardHeight!!
                    }
                }
                if (showdr) {
                    // Passing false for filter scales without bilinear filtering.
                    val scaled = Bitmap.createScaledBitmap(bitmap, w, h, false)
                    holder.image.setImageBitmap(scaled)
                    val bottomHolder = holder.bottomGradientView
                    if (bottomHolder != null) {
                        bottomHolder.visibility = View.GONE
                    }
                    return
                }
            }
        }
        holder.image.setImageDrawable(resource)
    }

    override fun onLoadCleared(drawable: Drawable?) {
        //Drop the loaded resource from the view
        holder.image.setImageDrawable(drawable)
    }

    override fun onLoadFailed(drawable: Drawable?) {
        //Do nothing here
    }
}
