package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Makes and binds the rows of one item class in a RendererAdapter. By default a row binds by
 * handing the item to its holder's DataBindable, or to its view when that is one.
 */
abstract class BaseViewRenderer<T, VH : RecyclerView.ViewHolder>(val type: Class<out T>, val viewWidth: Int = 0) {
    abstract fun createViewHolder(parent: ViewGroup): VH

    @Suppress("UNCHECKED_CAST")
    open fun bindView(item: T, viewHolder: VH?) {
        when {
            viewHolder is BaseViewHolder<*> && viewHolder.dataBindable != null -> viewHolder.bind(item)
            else -> (viewHolder?.itemView as? DataBindable<T>)?.setData(item)
        }
    }

    /** A partial update; renderers that handle payloads override this, the rest rebind in full. */
    open fun rebindView(item: T, viewHolder: VH?, payloads: MutableList<Any>) {
        bindView(item, viewHolder)
    }

    /** The model whose tracking data a bound row reports; none by default. */
    open fun getTrackingDataProvider(item: T): TrackingDataHolder? = null
}
