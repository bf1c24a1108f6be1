package com.application.services.uikit.snippet

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setTextOrHide

/** A heading row: a bold title over its subtitle. */
data class SnippetType1Data(val id: String, val title: String?, val subtitle: String?) : ListItem {
    override fun getStableId(): String = id
}

class SnippetType1 : ViewRenderer<SnippetType1Data, BindingViewHolder<SnippetType1Data>>(SnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SnippetType1Data> =
        BindingViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { textSize = 18f; setTypeface(typeface, Typeface.BOLD) })
            addView(TextView(context))
        })

    override fun bindViewHolder(model: SnippetType1Data, viewHolder: BindingViewHolder<SnippetType1Data>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        setTextOrHide(row.getChildAt(0) as TextView, model.title)
        setTextOrHide(row.getChildAt(1) as TextView, model.subtitle)
    }
}
