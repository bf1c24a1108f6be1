package com.application.services.partner.order.ui.viewrenderers

import android.content.Intent
import android.widget.TextView
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.ui.OrderActionListener
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An order whose customer details (name, phone, address) the outlet may share, e.g. with its own delivery staff. */
data class ShareRowData(val order: OrderItem) : ListItem {
    override fun getStableId(): String = "share_${order.id}"

    /** The details shared: the customer's name, phone and address, one a line (absent ones left out). */
    val text: String
        get() = order.creator.let { creator ->
            listOfNotNull(
                creator?.name,
                creator?.phoneNumber ?: creator?.phone,
                creator?.address?.let { listOfNotNull(it.line, it.locality).joinToString(", ") },
            ).filter { it.isNotBlank() }.joinToString("\n")
        }
}

/**
 * An order card's "share customer details" line: a tap hands the details to the system's share sheet from
 * [listener]'s screen and tracks it as action 12 (customer_details_share_tap).
 */
class ShareVR(listener: OrderActionListener?) : CardTextRowVR<ShareRowData>(ShareRowData::class.java, { row, _ ->
    listener?.getHostContext()?.let { context ->
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, row.text)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.order_card_share)))
        OrderItemVR.trackEvent(12, row.order.status, row.order.id)
    }
}) {
    override fun bind(model: ShareRowData, view: TextView) {
        view.setText(R.string.order_card_share)
        view.isEnabled = model.text.isNotEmpty()
    }
}
