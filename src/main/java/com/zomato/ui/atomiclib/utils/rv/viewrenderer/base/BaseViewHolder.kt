package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A row holder; the view that shows the row's item, when the row has one, binds through it. */
open class BaseViewHolder<T>(itemView: View, val dataBindable: DataBindable<*>? = null) : RecyclerView.ViewHolder(itemView) {
    @Suppress("UNCHECKED_CAST")
    fun bind(item: Any?) {
        (dataBindable as DataBindable<Any?>?)?.setData(item)
    }
}
