package com.application.services.uikit.utils.recyclerview.helper

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Hands a span grid the item at each position of the recycler's list adapter (null past its end). */
class SpanLayoutConfig(private val recyclerView: RecyclerView) {
    fun getItemAt(position: Int): Any? = (recyclerView.adapter as? ListAdapter<*, *>)?.currentList?.getOrNull(position)
}
