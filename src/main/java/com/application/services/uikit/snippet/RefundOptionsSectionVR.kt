package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A section of refund options (SectionItem): its rows in a grid of [spanCount] columns, each row
 * drawn by the first of [renderers] that takes it. A bind redraws every row, so a row whose
 * background changed in place (the option picked) shows it.
 */
class RefundOptionsSectionVR(
    private val renderers: List<ViewRenderer<*, *>>,
    private val spanCount: Int = 1,
) : ViewRenderer<SectionItem, BindingViewHolder<SectionItem>>(SectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SectionItem> {
        val list = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = GridLayoutManager(parent.context, spanCount)
            adapter = ListAdapter(renderers)
            isNestedScrollingEnabled = false
        }
        return BindingViewHolder(list)
    }

    override fun bindViewHolder(model: SectionItem, viewHolder: BindingViewHolder<SectionItem>) {
        viewHolder.item = model
        val list = viewHolder.itemView as RecyclerView
        list.applyBgConfig(model.bgConfigData)
        (list.adapter as ListAdapter).apply {
            submitList(model.items)
            notifyItemRangeChanged(0, model.items.size)
        }
    }
}
