/*
 * Renders ActionItemData rows from the item_action_row layout, whose root is cast to a TextView.
 * createViewHolder sets one click listener per holder. bindViewHolder stores the model on the
 * holder, so that listener reads the row bound at tap time.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** An action row: its title; a tap goes to listener as the row's click. */
class ActionItemVR(private val listener: ListItemListener? = null) :
    ViewRenderer<ActionItemData, BindingViewHolder<ActionItemData>>(ActionItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ActionItemData> {
        val holder = BindingViewHolder<ActionItemData>(
            LayoutInflater.from(parent.context).inflate(R.layout.item_action_row, parent, false)
        )
        holder.itemView.setOnClickListener {
            // A tap before any bind finds no item and reports nothing. The position is read at tap
            // time, so a row that has moved reports where it is now.
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: ActionItemData, viewHolder: BindingViewHolder<ActionItemData>) {
        viewHolder.item = model
        (viewHolder.itemView as TextView).setTextData(model.title)
    }
}
