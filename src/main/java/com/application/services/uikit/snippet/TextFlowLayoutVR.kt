package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setTextData
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

/** A row of short texts laid out one after another, wrapping onto the next line when the row is full. */
data class TextFlowLayoutData(
    val id: String,
    val texts: List<TextData>,
) : ListItem {
    override fun getStableId(): String = id
}

/** Shows a [TextFlowLayoutData]: each text a view of its own in a wrapping flex row. */
class TextFlowLayoutVR :
    ViewRenderer<TextFlowLayoutData, BindingViewHolder<TextFlowLayoutData>>(TextFlowLayoutData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextFlowLayoutData> {
        val flow = FlexboxLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            flexWrap = FlexWrap.WRAP
        }
        return BindingViewHolder(flow)
    }

    override fun bindViewHolder(model: TextFlowLayoutData, viewHolder: BindingViewHolder<TextFlowLayoutData>) {
        val flow = viewHolder.itemView as FlexboxLayout
        flow.removeAllViews()
        val gap = (8 * flow.resources.displayMetrics.density).toInt()
        model.texts.forEach { text ->
            flow.addView(TextView(flow.context).apply {
                setPadding(0, 0, gap, 0)
                setTextData(text)
            })
        }
    }
}
