/*
 * Renders a TitledListSnippetData as a vertical LinearLayout with a title TextView over a nested
 * RecyclerView. Each holder gets its own ListAdapter built from the shared renderers list.
 * bindViewHolder applies the layout config, sets the title and submits the model's rows to that
 * holder's adapter.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * A [TitledListSnippetData]: its title over its rows, stacked one under another, each drawn by the first of
 * [renderers] made for its class.
 */
class VerticalListVR(private val renderers: List<ViewRenderer<*, *>>) :
    ViewRenderer<TitledListSnippetData, BindingViewHolder<TitledListSnippetData>>(TitledListSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TitledListSnippetData> {
        val block = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context))
            addView(RecyclerView(parent.context).apply {
                layoutManager = LinearLayoutManager(parent.context)
                // The inner list is laid out at WRAP_CONTENT height and takes no part in nested
                // scrolling, so the outer list does the scrolling.
                isNestedScrollingEnabled = false
                adapter = ListAdapter(renderers)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return BindingViewHolder(block)
    }

    override fun bindViewHolder(model: TitledListSnippetData, viewHolder: BindingViewHolder<TitledListSnippetData>) {
        viewHolder.item = model
        val block = viewHolder.itemView as LinearLayout
        // Each bind replaces the inner rows with the model's descriptionData. An empty list leaves
        // the inner list with no rows under the title.
        block.applyLayoutConfig(model.layoutConfigData)
        // Children are reached by index in the order createViewHolder added them: 0 is the title
        // and 1 is the inner list.
        ViewUtils2.setTextData(block.getChildAt(0) as TextView, model.titleTextData)
        ((block.getChildAt(1) as RecyclerView).adapter as ListAdapter).submitList(model.descriptionData)
    }
}
