/*
 * Draws one escalation level per row and reports both its escalate tap and each bind to the
 * BottomSheetListener. The click is wired once per holder in createViewHolder, so it reads the
 * holder's item and position at the moment of the tap rather than at creation.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** An escalation level's row: whom it mails, and its escalate button, which the [listener] hears. */
class EscalationPocsRenderer(private val listener: BottomSheetListener) :
    ViewRenderer<EscalationPocsItem, BindingViewHolder<EscalationPocsItem>>(EscalationPocsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<EscalationPocsItem> {
        val holder = BindingViewHolder<EscalationPocsItem>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_escalation_poc, parent, false)
        )
        ViewUtils2.setClickListener(holder.itemView.findViewById(R.id.btnEscalate)) {
            listener.onEscalationAction(holder.item, holder.bindingAdapterPosition, "escalate")
        }
        return holder
    }

    override fun bindViewHolder(model: EscalationPocsItem, viewHolder: BindingViewHolder<EscalationPocsItem>) {
        // The level's toCc addresses are joined with the default comma separator, a null address
        // showing as empty; with no details the text is set to null.
        viewHolder.itemView.findViewById<TextView>(R.id.tvPoc).text =
            model.pocsData?.details?.toCc?.joinToString { it.orEmpty() }
        // Every bind, a recycled row's included, tells the listener the row appeared at its
        // position.
        listener.onItemViewAttached(model, viewHolder.bindingAdapterPosition)
    }
}
