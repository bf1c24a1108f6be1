package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** A full-width text line of an order card's list, with the card's row padding. */
internal fun cardTextRow(parent: ViewGroup): TextView = TextView(parent.context).apply {
    val padding = (8 * resources.displayMetrics.density).toInt()
    setPadding(padding, padding / 2, padding, padding / 2)
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * An order card's row of one view, made by [createView] and bound by [bind]; when [onTap] is given, a tap on
 * the row hands it the row's item and position.
 */
abstract class CardRowVR<M : ListItem, V : View>(
    modelClass: Class<M>,
    private val onTap: ((M, Int) -> Unit)? = null,
) : ViewRenderer<M, BindingViewHolder<M>>(modelClass) {

    abstract fun createView(parent: ViewGroup): V

    abstract fun bind(model: M, view: V)

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<M> {
        val holder = BindingViewHolder<M>(createView(parent))
        onTap?.let { tap ->
            holder.itemView.setOnClickListener { holder.item?.let { tap(it, holder.bindingAdapterPosition) } }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(model: M, viewHolder: BindingViewHolder<M>) = bind(model, viewHolder.itemView as V)
}

/** An order card's text line row ([cardTextRow]). */
abstract class CardTextRowVR<M : ListItem>(modelClass: Class<M>, onTap: ((M, Int) -> Unit)? = null) :
    CardRowVR<M, TextView>(modelClass, onTap) {
    override fun createView(parent: ViewGroup): TextView = cardTextRow(parent)
}
