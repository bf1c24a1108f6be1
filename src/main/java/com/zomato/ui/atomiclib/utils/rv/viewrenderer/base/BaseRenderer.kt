package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicInitHolder

/**
 * A renderer whose rows are bound through their own holder type [VH] (the adapter hands it any
 * holder; rows made by [createViewHolder] are of that type). Binding a row reports its model's
 * impression to the kit's tracker.
 */
abstract class BaseRenderer<T, VH>(dataClass: Class<out T>, val viewType: Int = 0) :
    BaseViewRenderer<T, RecyclerView.ViewHolder>(dataClass) {

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: T, viewHolder: RecyclerView.ViewHolder?) {
        bindView(item, viewHolder as VH?)
    }

    open fun bindView(item: T, holder: VH?) {
        super.bindView(item, holder as? RecyclerView.ViewHolder)
        getTrackingDataProvider(item)?.let { AtomicInitHolder.provider?.getTracker()?.trackImpression(it, null) }
    }

    /** The view a tap on the row lands on; the row itself unless a renderer names another. */
    open fun getClickView(view: View?): View? = view
}
