/*
 * Renders FilterRVData chips with its own small holder, a padded TextView that also keeps the
 * bound item. bindViewHolder sets that item, and the one click listener made in createViewHolder
 * reads it at tap time.
 */
package com.application.services.uikit.snippet

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A filter chip row: its label, shown selected while applied; a tap goes to [listener] as the row's click. */
class FiltersRowVR(private val listener: ListItemListener?) :
    ViewRenderer<FilterRVData, FiltersRowVR.Holder>(FilterRVData::class.java) {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label) {
        var item: FilterRVData? = null
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        // These paddings are raw pixels, not dp, so the chip's spacing varies with screen density.
        val holder = Holder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) })
        holder.label.setOnClickListener { holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: FilterRVData, viewHolder: Holder) {
        viewHolder.item = model
        viewHolder.label.text = model.title
        // Set on each bind, so a reused label does not keep the previous chip's selected state.
        viewHolder.label.isSelected = model.isSelected
    }
}
