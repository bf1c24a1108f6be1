package com.application.services.uikit.utils.recyclerview.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and binds the rows of one model class in a ListAdapter. */
abstract class ViewRenderer<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {
    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(model: M, viewHolder: VH)

    /** A partial update; renderers that handle payloads override this, the rest rebind in full. */
    open fun bindViewHolder(model: M, viewHolder: VH, payloads: List<Any>) {
        bindViewHolder(model, viewHolder)
    }
}
