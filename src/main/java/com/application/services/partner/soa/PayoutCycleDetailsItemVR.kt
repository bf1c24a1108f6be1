/*
 * Defines the payout cycle header row and its renderer. PayoutCycleHeader.toListItem builds the
 * data, and the renderer builds a padded vertical column of three TextViews in code, with no
 * layout file, then fills them by position. A tap sends the row's bound item and its adapter
 * position to the optional listener.
 */
package com.application.services.partner.soa

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setTextData

/** The payout cycle's header row: its title, its dates and the amount paid out. */
data class PayoutCycleDetailsItemData(
    val title: TextData?,
    val subtitle: TextData?,
    val amount: TextData?,
) : ListItem {
    /**
     * The id is fixed, so a list holding two header rows would give both rows the same stable id.
     */
    override fun getStableId(): String = "payout_cycle_header"
}

/** Shows the payout cycle's header row; a tap on it goes to [interaction]. */
class PayoutCycleDetailsItemVR(private val interaction: ListItemListener? = null) :
    ViewRenderer<PayoutCycleDetailsItemData, BindingViewHolder<PayoutCycleDetailsItemData>>(PayoutCycleDetailsItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PayoutCycleDetailsItemData> {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(com.application.services.partner.R.dimen.sushi_spacing_base)
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The children go in the order title, subtitle, amount, and bindViewHolder reads them
            // by index 0, 1 and 2, so the order here must match.
            addView(TextView(context))
            addView(TextView(context))
            addView(TextView(context))
        }
        val holder = BindingViewHolder<PayoutCycleDetailsItemData>(column)
        column.setOnClickListener {
            // bindItem stores the item, so a tap before the first bind does nothing.
            val item = holder.item ?: return@setOnClickListener
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row has been removed
            // from the adapter.
            interaction?.onItemClick(item, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: PayoutCycleDetailsItemData, viewHolder: BindingViewHolder<PayoutCycleDetailsItemData>) {
        viewHolder.bindItem(model)
        val column = viewHolder.itemView as LinearLayout
        (column.getChildAt(0) as TextView).setTextData(model.title)
        (column.getChildAt(1) as TextView).setTextData(model.subtitle)
        (column.getChildAt(2) as TextView).setTextData(model.amount)
    }
}
