/*
 * Renders FormElementSelectorData rows as a vertical LinearLayout of two TextViews built in
 * createViewHolder: child 0 holds the title and child 1 the value. bindViewHolder stores the model
 * on the holder, applies the background and layout config, then fills both texts. The click
 * listener reads the stored item at tap time.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.ui.listeners.ActionListener
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutConfig
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/**
 * A form's selector row (FormElementSelectorData): its title over the picked value, else the placeholder. A tap
 * goes to a form screen as its row tapped (ActionListener), to any other list screen as the row's click.
 */
class FormElementSelectorVR(private val listener: ListItemListener? = null) :
    ViewRenderer<FormElementSelectorData, BindingViewHolder<FormElementSelectorData>>(FormElementSelectorData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<FormElementSelectorData> {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            addView(TextView(parent.context))
            addView(TextView(parent.context))
        }
        val holder = BindingViewHolder<FormElementSelectorData>(row)
        row.setOnClickListener {
            // A tap before the first bind does nothing. The safe cast gives null for a listener
            // that is not an ActionListener, and that sends the tap to onItemClick instead.
            val item = holder.item ?: return@setOnClickListener
            (listener as? ActionListener)?.onListItemClicked(item, holder.bindingAdapterPosition)
                ?: listener?.onItemClick(item, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: FormElementSelectorData, viewHolder: BindingViewHolder<FormElementSelectorData>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        row.applyBgConfig(model.bgConfigData)
        // Children are read by index below, so the order of the two addView calls in
        // createViewHolder must stay title first, value second. The value line shows selectedValue
        // and falls back to subtitle only when selectedValue is null, so a blank selectedValue
        // still wins.
        row.applyLayoutConfig(model.layoutConfig)
        (row.getChildAt(0) as TextView).setTextData(model.title)
        (row.getChildAt(1) as TextView).text = model.selectedValue ?: model.subtitle
    }
}
