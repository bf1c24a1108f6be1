package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A point of a list: its text after a bullet. */
data class SnippetType2Data(val id: String, val text: String?) : ListItem {
    override fun getStableId(): String = id
}

class SnippetType2 : ViewRenderer<SnippetType2Data, BindingViewHolder<SnippetType2Data>>(SnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SnippetType2Data> =
        BindingViewHolder(TextView(parent.context).apply {
            setPadding(48, 12, 48, 12)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindViewHolder(model: SnippetType2Data, viewHolder: BindingViewHolder<SnippetType2Data>) {
        viewHolder.item = model
        (viewHolder.itemView as TextView).text = "• " + model.text.orEmpty()
    }
}
