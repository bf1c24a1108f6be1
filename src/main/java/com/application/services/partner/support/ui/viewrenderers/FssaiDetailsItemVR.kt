/*
 * Draws each FssaiDetailsItem as a vertical LinearLayout built in code with two TextViews, the
 * label at index 0 and the value at index 1. bindViewHolder finds them by those indexes, so their
 * order in createViewHolder must stay as it is.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.FssaiDetailsItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A row of the FSSAI licence: its label over its value; a tap goes to [listener]. */
class FssaiDetailsItemVR(private val listener: ListItemListener?) :
    ViewRenderer<FssaiDetailsItem, BindingViewHolder<FssaiDetailsItem>>(FssaiDetailsItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FssaiDetailsItem> {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding is given in pixels, not dp.
            setPadding(48, 24, 48, 24)
            addView(TextView(context))
            // The value's text is 16sp; the label keeps the TextView's default size.
            addView(TextView(context).apply { textSize = 16f })
        }
        val holder = BindingViewHolder<FssaiDetailsItem>(row)
        // The listener is reached only once a bind has set holder.item; a tap on an unbound row,
        // or with no listener, does nothing.
        row.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: FssaiDetailsItem, viewHolder: BindingViewHolder<FssaiDetailsItem>) {
        // The click handler reads the item stored here.
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = model.label
        (row.getChildAt(1) as TextView).text = model.value
    }
}
