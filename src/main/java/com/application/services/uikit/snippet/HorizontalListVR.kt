package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A horizontal [ItemSection] (a rail of images and videos): its rows side by side in a list that
 * scrolls sideways, each drawn by the first of [renderers] made for its class.
 */
class HorizontalListVR(private val renderers: List<ViewRenderer<*, *>>) :
    ViewRenderer<ItemSection, BindingViewHolder<ItemSection>>(ItemSection::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ItemSection> {
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ListAdapter(renderers)
        }
        return BindingViewHolder(list)
    }

    override fun bindViewHolder(model: ItemSection, viewHolder: BindingViewHolder<ItemSection>) {
        viewHolder.item = model
        val list = viewHolder.itemView as RecyclerView
        list.applyLayoutConfig(model.layoutConfigData)
        (list.adapter as ListAdapter).submitList(model.items?.toList())
    }
}
