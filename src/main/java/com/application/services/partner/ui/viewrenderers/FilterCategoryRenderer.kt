/*
 * Renders single-choice filter options as bare RadioButtons built in code. Each tap reports the
 * bound item as checked to the DateSelectionRenderer, whose onRadioChecked by default passes it on
 * to onItemSelectionChanged.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A single-choice filter row: its title by a radio button; picking it tells the listener. */
class FilterCategoryRenderer(val listener: DateSelectionRenderer) :
    ViewRenderer<FilterTypeItem.FilterRadioItem, BindingViewHolder<FilterTypeItem.FilterRadioItem>>(FilterTypeItem.FilterRadioItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FilterTypeItem.FilterRadioItem> {
        val button = RadioButton(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BindingViewHolder<FilterTypeItem.FilterRadioItem>(button).apply {
            // Reports true on every tap, even on a button already checked; which option stays
            // checked follows model.isSelected at the next bind.
            button.setOnClickListener { item?.let { listener.onRadioChecked(bindingAdapterPosition, it, true) } }
        }
    }

    override fun bindViewHolder(model: FilterTypeItem.FilterRadioItem, viewHolder: BindingViewHolder<FilterTypeItem.FilterRadioItem>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as RadioButton).apply {
            text = model.displayTitle
            // Checked and enabled state come from the model on each bind, replacing whatever a tap
            // left on a recycled button.
            isChecked = model.isSelected
            isEnabled = model.isEnabled
        }
    }
}
