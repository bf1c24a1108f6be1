/*
 * Renders SFTicket rows through two helpers, ticketRowHolder and bindTicketRow, which are internal
 * and generic over the item type, so any renderer in the module can pass its own item and title.
 * The helpers agree on a two-TextView layout, child 0 the title and child 1 the number and status
 * line, so a holder built by one must be bound by the other.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A support ticket in a list: its subject over its number and status; a tap goes to [listener]. */
class SFTicketPreviewVR(private val listener: ListItemListener?) :
    ViewRenderer<SFTicket, BindingViewHolder<SFTicket>>(SFTicket::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SFTicket> = ticketRowHolder(parent, listener)

    /**
     * The ticket is both the holder's item and the source of the number and status, and its
     * subject is the title.
     */
    override fun bindViewHolder(model: SFTicket, viewHolder: BindingViewHolder<SFTicket>) =
        bindTicketRow(viewHolder, model, model.subject, model)
}

/** A ticket row: a title over the ticket's number and status; a tap hands the row's item to [listener]. */
internal fun <T : ListItem> ticketRowHolder(parent: ViewGroup, listener: ListItemListener?): BindingViewHolder<T> {
    val row = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(48, 24, 48, 24)
        // Here the title, child 0, is the 16sp line; FssaiDetailsItemVR enlarges its second child
        // instead.
        addView(TextView(context).apply { textSize = 16f })
        addView(TextView(context))
    }
    val holder = BindingViewHolder<T>(row)
    // With no item yet (before any bind) a tap does nothing.
    row.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
    return holder
}

/**
 * item and ticket are separate so a row's item may be another type carrying a ticket; a null id or
 * status is dropped before joining, so id "T1" with no status shows "T1" with no trailing
 * separator, and a null ticket leaves the line empty.
 */
internal fun <T> bindTicketRow(viewHolder: BindingViewHolder<T>, item: T, title: CharSequence?, ticket: SFTicket?) {
    viewHolder.item = item
    val row = viewHolder.itemView as LinearLayout
    (row.getChildAt(0) as TextView).text = title
    (row.getChildAt(1) as TextView).text = listOfNotNull(ticket?.ticketId, ticket?.status).joinToString(" · ")
}
