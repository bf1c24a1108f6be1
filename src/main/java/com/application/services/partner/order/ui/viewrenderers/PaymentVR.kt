package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** How an order is paid for (online, or cash the rider collects) and the amount, as the card tells it. */
data class PaymentRowData(
    val order: OrderItem,
    val label: CharSequence,
) : ListItem {
    override fun getStableId(): String = "payment_${order.id}"
}

/** An order card's payment line; a tap asks [listener] for the order's bill (action 13, bill details). */
class PaymentVR(listener: OrderActionListener?) :
    CardTextRowVR<PaymentRowData>(PaymentRowData::class.java, { item, position -> listener?.dispatchOrderAction(13, position, item.order) }) {

    override fun bind(model: PaymentRowData, view: TextView) {
        view.text = model.label
    }
}
