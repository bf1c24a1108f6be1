/*
 * Draws the ads list's history row: createViewHolder inflates the row and wires its tap once per
 * holder, and bindViewHolder only stores the current model in the holder, where the tap listener
 * reads it back.
 */
package com.application.services.partner.ads.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.promos.databinding.ItemAdsViewHistoryBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The "view past ads" row; a tap goes to [listener] as the row's click. */
class ViewAdsHistoryVR(private val listener: ListItemListener?) :
    ViewRenderer<ViewAdsHistoryRvData, BindingViewHolder<ViewAdsHistoryRvData>>(ViewAdsHistoryRvData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ViewAdsHistoryRvData> {
        val holder = BindingViewHolder<ViewAdsHistoryRvData>(ItemAdsViewHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The tap reads holder.item when it happens, so a recycled holder reports the row it shows
        // now. An unbound holder (item null) or a null listener sends nothing.
        holder.itemView.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: ViewAdsHistoryRvData, viewHolder: BindingViewHolder<ViewAdsHistoryRvData>) {
        viewHolder.bindItem(model)
    }
}
