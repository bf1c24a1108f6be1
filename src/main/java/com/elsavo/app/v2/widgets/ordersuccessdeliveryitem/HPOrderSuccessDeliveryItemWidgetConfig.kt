package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A delivery of the order-placed page, with its details button. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOrderSuccessDeliveryItemWidgetConfig(
    override val type: String = "HP_ORDER_SUCCESS_DELIVERY_ITEM_WIDGET",
    override val typeInt: Int = 408,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
