package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.order.ui.fragments.OrderTimelineBottomSheet
import com.application.services.partner.order.ui.fragments.deliverystaff.AssignDeliveryStaffBottomSheet
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** One of an order card's actions (its code as [OrderItemVR.trackEvent] names it), under [label]. */
data class CardActionRowData(val order: OrderItem, val code: Int, val label: CharSequence) : ListItem {
    override fun getStableId(): String = "action_${order.id}_$code"
}

/**
 * An order card's action line. A tap is tracked as the action; the staff change (30) and the timeline (45)
 * open their sheets over [listener]'s screen, which hears the staff picked; any other action (the kitchen
 * ticket's and the bill's print, 31 and 37) goes to [listener].
 */
class CardActionVR(listener: OrderActionListener?) : CardTextRowVR<CardActionRowData>(CardActionRowData::class.java, { row, position ->
    OrderItemVR.trackEvent(row.code, row.order.status, row.order.id)
    when (row.code) {
        30 -> listener?.showDialog(AssignDeliveryStaffBottomSheet().apply {
            arguments = bundleOf("source" to "order_card", "selected_order_id" to row.order.id, "selected_order_position" to position)
        })
        45 -> listener?.showDialog(OrderTimelineBottomSheet.newInstance(row.order.id))
        else -> listener?.dispatchOrderAction(row.code, position, row.order)
    }
}) {
    override fun bind(model: CardActionRowData, view: TextView) {
        view.text = model.label
    }
}
