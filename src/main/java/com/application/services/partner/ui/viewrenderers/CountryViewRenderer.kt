/*
 * Draws country picker rows as single TextViews built in code, reading "Name (+code)", with a tap
 * handler set once per holder that reports the bound country to the listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.login.Country
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A row of the country picker: the country's name and dialling code; a tap picks it. */
class CountryViewRenderer(val listener: ListItemListener) :
    ViewRenderer<Country, BindingViewHolder<Country>>(Country::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<Country> {
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            // Paddings are raw pixels, not dp, so the row's spacing differs across screen
            // densities.
            setPadding(48, 36, 48, 36)
        }
        val holder = BindingViewHolder<Country>(row)
        // Reads holder.item when tapped; a holder not yet bound reports nothing.
        row.setOnClickListener { holder.item?.let { listener.onItemClick(it, holder.adapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: Country, viewHolder: BindingViewHolder<Country>) {
        // The click handler relies on this item; a missing name shows empty and a missing code
        // leaves "(+)".
        viewHolder.item = model
        (viewHolder.itemView as TextView).text = "${model.name.orEmpty()} (+${model.isdCode ?: ""})"
    }
}
