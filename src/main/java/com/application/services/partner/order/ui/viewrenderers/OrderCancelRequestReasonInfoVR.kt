package com.application.services.partner.order.ui.viewrenderers

import android.widget.TextView
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The line an order card shows while its customer has asked to cancel it. */
data class CancelRequestInfoData(
    val id: String,
    val text: CharSequence,
) : ListItem {
    override fun getStableId(): String = "cancel_request_$id"
}

/** An order card's cancellation-request line, in the warning colour. */
class OrderCancelRequestReasonInfoVR : CardTextRowVR<CancelRequestInfoData>(CancelRequestInfoData::class.java) {
    override fun bind(model: CancelRequestInfoData, view: TextView) {
        view.text = model.text
        view.setTextColor(AppMessageType.getTextColor(AppMessageType.WARNING.name))
    }
}
