package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The message the backend gives an order (its orderMessage), coloured by its type. */
data class OrderMessageData(
    val id: String,
    val message: AppMessage,
) : ListItem {
    override fun getStableId(): String = "message_$id"
}

/** An order card's message line. */
class OrderMessageVR : CardTextRowVR<OrderMessageData>(OrderMessageData::class.java) {
    override fun bind(model: OrderMessageData, view: TextView) {
        view.text = model.message.text
        view.setTextColor(AppMessageType.getTextColor(model.message.type))
    }
}
