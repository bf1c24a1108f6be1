package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A support ticket in a list: its subject over its number and status; a tap goes to [listener]. */
class SFTicketPreviewVR(private val listener: ListItemListener?) :
    ViewRenderer<SFTicket, BindingViewHolder<SFTicket>>(SFTicket::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SFTicket> {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(48, 24, 48, 24)
            addView(TextView(context).apply { textSize = 16f })
            addView(TextView(context))
        }
        val holder = BindingViewHolder<SFTicket>(row)
        row.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: SFTicket, viewHolder: BindingViewHolder<SFTicket>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = model.subject
        (row.getChildAt(1) as TextView).text = listOfNotNull(model.ticketId, model.status).joinToString(" · ")
    }
}
