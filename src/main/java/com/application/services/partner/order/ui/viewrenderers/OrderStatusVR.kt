package com.application.services.partner.order.ui.viewrenderers

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** Where an order stands, as the card tells it (new, preparing and for how long, ready, picked up). */
data class OrderStatusData(
    val id: String,
    val label: CharSequence,
) : ListItem {
    override fun getStableId(): String = "status_$id"
}

/** An order card's status line, in bold; a tap goes to [listener] as the row's click. */
class OrderStatusVR(listener: ListItemListener?) :
    CardTextRowVR<OrderStatusData>(OrderStatusData::class.java, { item, position -> listener?.onItemClick(item, position) }) {

    override fun createView(parent: ViewGroup): TextView =
        super.createView(parent).apply { setTypeface(typeface, Typeface.BOLD) }

    override fun bind(model: OrderStatusData, view: TextView) {
        view.text = model.label
    }
}
