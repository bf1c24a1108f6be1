package com.application.services.partner.ads.viewrenderers

import android.view.ViewGroup
import android.widget.TextView
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setDebouncedClickListener

/** A line of text with an info mark whose [tooltip] shows when it is tapped. */
data class TextViewToolTipData(val id: String, val text: String?, val tooltip: String?) : ListItem {
    override fun getStableId(): String = "text_tooltip_$id"
}

/** Shows a [TextViewToolTipData]; a tap shows its tooltip. */
class TextViewToolTipVR : ViewRenderer<TextViewToolTipData, BindingViewHolder<TextViewToolTipData>>(TextViewToolTipData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TextViewToolTipData> {
        val card = AdsRowViews.card(parent.context).apply { addView(AdsRowViews.text(parent.context)) }
        val holder = BindingViewHolder<TextViewToolTipData>(card)
        card.setDebouncedClickListener { view ->
            holder.item?.tooltip?.let { ViewUtils2.showToast(view.context, it) }
        }
        return holder
    }

    override fun bindViewHolder(model: TextViewToolTipData, viewHolder: BindingViewHolder<TextViewToolTipData>) {
        viewHolder.item = model
        val text = (viewHolder.itemView as ViewGroup).getChildAt(0) as TextView
        text.text = if (model.tooltip.isNullOrBlank()) model.text else "${model.text.orEmpty()}  ⓘ"
    }
}
