/*
 * Keeps its own copy of the items, filled by updateItems, and binds each one into a
 * SelectMediaItemView tile made per holder. Each tile carries the listener and size it was built
 * with.
 */
package com.zomato.android.zmediakit.photos.photos.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaItemView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel

/** The media grid: a square tile of [itemSize] per item; taps go to [interaction]. */
class SelectMediaAdapter : RecyclerView.Adapter<SelectMediaAdapter.TileHolder>() {

    /**
     * Both this and interaction are read only when a holder is created, so changes after the grid
     * first lays out do not reach tiles already made.
     */
    var itemSize: Int = 0
    var interaction: PhotoItemViewModel.ItemClickListener? = null
    val items = ArrayList<MediaItem2>()

    class TileHolder(val tile: SelectMediaItemView) : RecyclerView.ViewHolder(tile)

    fun updateItems(newItems: List<MediaItem2>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileHolder =
        TileHolder(SelectMediaItemView(parent.context, null, interaction, itemSize))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        holder.tile.setData(items[position])
    }
}
