package com.elsavo.app.v2.widgets.hpfilterorder

import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A filter pill of the orders page: its [orderType], [isSelected] while picked. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPFilterOrderWidgetConfig(
    val orderType: OrderType? = null,
    var isSelected: Boolean = false,
    override val type: String = "HP_FILTER_ORDER_WIDGET",
    override val typeInt: Int = 431,
) : HPWidgetConfig() {

    /** A disabled pill ignores taps. */
    @IgnoredOnParcel
    var disabled: Boolean = false

    override fun copy(): HPWidgetConfig = copy(orderType = orderType?.copy()).also {
        it.copyFrom(this)
        it.disabled = disabled
    }
}
