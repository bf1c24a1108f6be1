package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A device picture or video of the chat's media picker; a tap hands the item to [listener] and [interaction]. */
class LocalMediaViewHolder(
    itemView: View,
    val listener: Listener? = null,
    val interaction: Interaction? = null,
) : RecyclerView.ViewHolder(itemView) {

    /** Told of the item picked. */
    interface Listener {
        fun onLocalMediaItemClicked(item: LocalMediaItemData)
    }

    /** Told of the item opened. */
    interface Interaction {
        fun onMediaClicked(item: LocalMediaItemData)
    }
}
