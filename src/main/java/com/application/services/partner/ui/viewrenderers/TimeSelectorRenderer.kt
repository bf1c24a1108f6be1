/*
 * Draws each WeekDaySelectorModel as a full-width TextView button. createViewHolder builds the
 * view and wires its click once, and bindViewHolder stores the model in the holder and paints it
 * by isSelected. The click reads the holder's item and position at tap time, so a recycled view
 * reports whatever it is bound to now.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** Shows each choice as a button; the picked one stands out, and a tap goes to [itemListener]. */
class TimeSelectorRenderer(private val itemListener: ListItemListener?) :
    ViewRenderer<WeekDaySelectorModel, BindingViewHolder<WeekDaySelectorModel>>(WeekDaySelectorModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<WeekDaySelectorModel> {
        // Built in code with no layout file; setPadding takes pixels, so the 24 is not scaled by
        // screen density.
        val button = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, 24, 0, 24)
        }
        return BindingViewHolder<WeekDaySelectorModel>(button).also { holder ->
            button.setOnClickListener {
                // A holder that has not been bound yet has no item, and the tap is dropped.
                val item = holder.item ?: return@setOnClickListener
                itemListener?.onItemClick(item, holder.bindingAdapterPosition)
            }
        }
    }

    override fun bindViewHolder(model: WeekDaySelectorModel, viewHolder: BindingViewHolder<WeekDaySelectorModel>) {
        // This must come before painting, because the click listener set at creation reads
        // holder.item; without it a tap would report the previous model or nothing.
        viewHolder.bindItem(model)
        (viewHolder.itemView as TextView).apply {
            text = model.title
            isSelected = model.isSelected
            setTextColor(if (model.isSelected) Color.WHITE else Color.DKGRAY)
            setBackgroundColor(if (model.isSelected) Color.rgb(0xE2, 0x37, 0x44) else Color.rgb(0xEE, 0xEE, 0xEE))
        }
    }
}
