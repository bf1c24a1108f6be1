package com.elsavo.app.v2.widgets.ordersuccessheader

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The order-placed page's header: its share tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOrderSuccessHeaderWidgetConfig(
    override val type: String = "HP_ORDER_SUCCESS_HEADER_WIDGET",
    override val typeInt: Int = 464,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
