package com.elsavo.app.v2.widgets.hppaymentstatusordernumber

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The payment status page's order number row, which copies [orderNumber] when tapped. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPPayStatusOrderNumberWidgetConfig(
    val orderNumber: String? = null,

    override val type: String = "HP_PAYMENT_STATUS_ORDER_NUMBER_WIDGET",
    override val typeInt: Int = 438,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(orderNumber = orderNumber).also { it.copyFrom(this) }
}
