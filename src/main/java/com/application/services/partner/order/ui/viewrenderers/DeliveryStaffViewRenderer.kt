/*
 * Draws one selectable delivery staff row in the platform's single-choice list layout. The click
 * listener is set once at creation and reads the item bound to the holder. Binding stores the
 * item, then sets the row's text and checked state.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.application.services.partner.ui.viewrenderers.DeliveryStaffListRVData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A delivery staff row: name and phone, checked when picked; a tap goes to [listener] as the row's click. */
class DeliveryStaffViewRenderer(private val listener: ListItemListener?) :
    ViewRenderer<DeliveryStaffListRVData, BindingViewHolder<DeliveryStaffListRVData>>(DeliveryStaffListRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<DeliveryStaffListRVData> {
        // The root of this platform layout is a CheckedTextView, and bindViewHolder casts to that
        // type.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        val holder = BindingViewHolder<DeliveryStaffListRVData>(view)
        // A tap before the first bind, with no item yet, is ignored.
        view.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: DeliveryStaffListRVData, viewHolder: BindingViewHolder<DeliveryStaffListRVData>) {
        viewHolder.bindItem(model)
        (viewHolder.itemView as CheckedTextView).apply {
            // A missing name or phone is left out along with its separator. When both are missing,
            // the text is empty.
            text = listOfNotNull(model.name, model.phone).joinToString(" · ")
            // The check mark only mirrors the model. Changing the selection is left to the
            // listener.
            isChecked = model.isSelected
        }
    }
}
