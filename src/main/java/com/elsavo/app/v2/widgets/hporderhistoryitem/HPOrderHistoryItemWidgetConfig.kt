package com.elsavo.app.v2.widgets.hporderhistoryitem

import com.elsavo.app.v2.beans.OrderHistoryInfo
import com.elsavo.app.v2.beans.OrderedItem
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** An order of the orders page ([item]); [isSelected] while it is ticked for paying. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOrderHistoryItemWidgetConfig(
    val item: OrderedItem? = null,
    var isSelected: Boolean = false,
    override val type: String = "HP_ORDER_HISTORY_ITEM_WIDGET",
    override val typeInt: Int = 432,
) : HPWidgetConfig() {

    /** The row's texts; an order without them shows none. */
    val orderHistoryInfo: OrderHistoryInfo
        get() = item?.orderHistoryInfo ?: OrderHistoryInfo()

    override fun copy(): HPWidgetConfig = copy(item = item?.copy()).also { it.copyFrom(this) }
}
