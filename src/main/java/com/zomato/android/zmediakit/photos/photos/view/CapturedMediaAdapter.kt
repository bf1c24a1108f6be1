/*
 * Shows the captured paths as a horizontal row of square thumbnails, replaced wholesale by
 * setItems.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.bumptech.glide.Glide

/** The camera page's strip of captured files, each shown as a thumbnail. */
class CapturedMediaAdapter : RecyclerView.Adapter<CapturedMediaAdapter.ThumbnailHolder>() {

    val items = ArrayList<String>()

    class ThumbnailHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter; null
     * empties the strip.
     */
    fun setItems(paths: List<String>?) {
        items.clear()
        paths?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailHolder {
        // Width and height both come from one dimension, so each cell is square.
        val size = parent.resources.getDimensionPixelSize(R.dimen.camera_thumbnail_size)
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ThumbnailHolder(imageView)
    }

    override fun onBindViewHolder(holder: ThumbnailHolder, position: Int) {
        // Glide loads the path string into the view, bound to that view's lifecycle.
        Glide.with(holder.imageView).load(items[position]).into(holder.imageView)
    }

    override fun getItemCount(): Int = items.size
}
