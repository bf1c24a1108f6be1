/*
 * Renders one message of a ticket's thread as a vertical row built in code, with the message text
 * above its time. Bind stores the model in holder.item, and the tap listener reads that item, so a
 * tap reports the message currently shown. Gravity moves both texts to the end for the merchant's
 * messages and to the start for support's.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.TicketMessage
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A message of a ticket's thread: the merchant's on the right, support's on the left, each with its time; a tap goes to [listener]. */
class TicketDetailRenderer(private val listener: ListItemListener?) :
    ViewRenderer<TicketMessage, BindingViewHolder<TicketMessage>>(TicketMessage::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TicketMessage> {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These padding values are in pixels, not dp.
            setPadding(32, 12, 32, 12)
            // Child 0 is the message and child 1 is the time. Bind finds them by these indices, so
            // the addView order must stay as it is.
            addView(TextView(context).apply { textSize = 15f })
            addView(TextView(context).apply { textSize = 11f })
        }
        val holder = BindingViewHolder<TicketMessage>(row)
        // A tap with no bound item is skipped.
        row.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: TicketMessage, viewHolder: BindingViewHolder<TicketMessage>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        row.gravity = if (model.isFromMerchant) Gravity.END else Gravity.START
        (row.getChildAt(0) as TextView).text = model.text
        (row.getChildAt(1) as TextView).text = model.time
    }
}
