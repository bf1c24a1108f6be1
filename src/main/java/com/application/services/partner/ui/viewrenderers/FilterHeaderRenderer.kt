package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.common.SearchBarRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.textChanges

/** A list's search bar: its hint, and each change of its text told to the listener. */
class FilterHeaderRenderer(private val listener: HeaderActionListener) :
    ViewRenderer<SearchBarRVData, BindingViewHolder<SearchBarRVData>>(SearchBarRVData::class.java) {

    interface HeaderActionListener {
        fun onSearchQueryChanged(query: String)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SearchBarRVData> {
        val input = EditText(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            isSingleLine = true
        }
        return BindingViewHolder<SearchBarRVData>(input).apply {
            input.textChanges { query ->
                item?.takeIf { it.query.orEmpty() != query }?.let {
                    it.query = query
                    listener.onSearchQueryChanged(query)
                }
            }
        }
    }

    override fun bindViewHolder(model: SearchBarRVData, viewHolder: BindingViewHolder<SearchBarRVData>) {
        (viewHolder.itemView as EditText).apply {
            hint = model.hintText
            if (text.toString() != model.query.orEmpty()) setText(model.query)
        }
    }
}
