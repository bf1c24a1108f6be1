package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.partner.databinding.LayoutFilterHeaderBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.textChanges

/** A list's search bar: its hint, and each change of its text told to the listener. */
class FilterHeaderRenderer(val listener: HeaderActionListener) :
    ViewRenderer<SearchBarRVData, BindingViewHolder<SearchBarRVData>>(SearchBarRVData::class.java) {

    interface HeaderActionListener {
        fun onSearchQueryChanged(query: String)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SearchBarRVData> {
        val binding = LayoutFilterHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_filter_header, parent, false))
        val input = binding.cSearchBar
        return BindingViewHolder<SearchBarRVData>(binding).apply {
            input.textChanges { query ->
                item?.takeIf { it.query.orEmpty() != query }?.let {
                    it.query = query
                    listener.onSearchQueryChanged(query)
                }
            }
        }
    }

    /** The holder takes [model] too: a page that binds its search bar by hand (no adapter) gets its typing told. */
    override fun bindViewHolder(model: SearchBarRVData, viewHolder: BindingViewHolder<SearchBarRVData>) {
        viewHolder.item = model
        (viewHolder.binding as LayoutFilterHeaderBinding).cSearchBar.apply {
            hint = model.hintText
            if (text.toString() != model.query.orEmpty()) setText(model.query)
        }
    }
}
