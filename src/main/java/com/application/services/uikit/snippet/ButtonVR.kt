/*
 * Renders ButtonData rows as a SushiButton made in code. createViewHolder attaches one debounced
 * click listener that reads the holder's item at tap time. bindViewHolder sets the width for each
 * model and hands the styling to ViewUtils2.bindButtonData.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setDebouncedClickListener
import com.zomato.sushilib.atoms.buttons.SushiButton

/** Shows a ButtonData row as one button (the row's width when full width); a tap reports the button. */
class ButtonVR(val listener: ListItemListener? = null) :
    ViewRenderer<ButtonData, BindingViewHolder<ButtonData>>(ButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ButtonData> {
        val holder = BindingViewHolder<ButtonData>(SushiButton(parent.context))
        holder.itemView.setDebouncedClickListener {
            // Nothing is reported while the holder has no item or no listener was given.
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: ButtonData, viewHolder: BindingViewHolder<ButtonData>) {
        val width = if (model.isFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // New layout params are set on every bind because a recycled button may last have shown a
        // row of the other width. For example, a full-width row gets MATCH_PARENT by WRAP_CONTENT.
        viewHolder.itemView.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils2.bindButtonData(viewHolder.itemView as SushiButton, model)
    }
}
