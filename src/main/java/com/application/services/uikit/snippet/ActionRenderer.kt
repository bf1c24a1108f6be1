/*
 * Renders DateTimeItem rows as a SwitchCompat built in code, one per holder. The click listener
 * set in createViewHolder writes the switch's new state into the bound item before telling the
 * listener. bindViewHolder restores text and state from the item when a holder is reused.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A [DateTimeItem]'s row: its title by a switch; flipping it updates the item and tells the listener. */
class ActionRenderer(private val listener: ListItemListener) :
    ViewRenderer<DateTimeItem, BindingViewHolder<DateTimeItem>>(DateTimeItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DateTimeItem> {
        val switch = SwitchCompat(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BindingViewHolder<DateTimeItem>(switch).apply {
            switch.setOnClickListener {
                item?.let {
                    // The item is changed in place here, so a later rebind shows the flipped state
                    // rather than the old one.
                    it.isChecked = switch.isChecked
                    listener.onDateItemChanged(it, bindingAdapterPosition)
                }
            }
        }
    }

    override fun bindViewHolder(model: DateTimeItem, viewHolder: BindingViewHolder<DateTimeItem>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as SwitchCompat).apply {
            text = model.title
            // Setting isChecked in code does not fire the click listener, which reacts to taps
            // only, so binding never reports a change.
            isChecked = model.isChecked
        }
    }
}
