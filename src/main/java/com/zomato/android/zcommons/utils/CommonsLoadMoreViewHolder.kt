package com.zomato.android.zcommons.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list's load-more row: a tap on its retry asks [listener] to load the next page again. */
class CommonsLoadMoreViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun retry()
    }
}
