package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row of one tag, whose tap goes to [listener] with the tag's click action. */
class SingleTagViewHolder(
    itemView: View,
    var listener: SingleTagListener? = null
) : RecyclerView.ViewHolder(itemView) {

    /** What the screen hears from the tag. */
    interface SingleTagListener {
        fun onSingleTagItemClicked(data: ActionItemData?)
    }
}
