/*
 * Serves one full-size picture per position: each holder is a bare ImageView that fills its
 * parent, and binding hands Glide the address at that position.
 */
package com.elsavo.app.v2.productdetails

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The big-image pages of a product: one full-size picture a page, from [images] (addresses). */
class BigImagesAdapter : RecyclerView.Adapter<BigImagesAdapter.ImageHolder>() {

    var images: List<String?>? = null

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // getOrNull gives null for a position past the list's end, so a stale position passes null
        // to Glide rather than throwing.
        Glide.with(holder.imageView).load(images?.getOrNull(position)).into(holder.imageView)
    }

    /**
     * No list counts as zero items.
     */
    override fun getItemCount(): Int = images?.size ?: 0
}
