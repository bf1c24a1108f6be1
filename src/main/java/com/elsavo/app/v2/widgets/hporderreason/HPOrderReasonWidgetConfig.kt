package com.elsavo.app.v2.widgets.hporderreason

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A reason pill of the orders' filter; [isSelected] while picked. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOrderReasonWidgetConfig(
    var isSelected: Boolean = false,
    override val type: String = "HP_ORDER_REASON_WIDGET",
    override val typeInt: Int = 405,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(isSelected = isSelected).also { it.copyFrom(this) }
}
