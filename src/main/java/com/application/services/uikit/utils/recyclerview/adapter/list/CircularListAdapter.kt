package com.application.services.uikit.utils.recyclerview.adapter.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * A horizontal strip of images (their urls in [items]) that loops: with more than one image the
 * list holds them twice, and the strip's scroll listener jumps back to the first half, so the
 * strip scrolls on without an end.
 */
class CircularListAdapter : RecyclerView.Adapter<CircularListAdapter.ImageHolder>() {

    val items: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int = if (items.size > 1) items.size * 2 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide.with(holder.image).load(items[position % items.size]).into(holder.image)
    }

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
