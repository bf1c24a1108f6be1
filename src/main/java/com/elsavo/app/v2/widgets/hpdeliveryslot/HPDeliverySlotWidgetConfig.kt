package com.elsavo.app.v2.widgets.hpdeliveryslot

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A delivery slot row to pick; [isSelected] while picked. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPDeliverySlotWidgetConfig(
    var isSelected: Boolean = false,

    override val type: String = "HP_DELIVERY_SLOT_WIDGET",
    override val typeInt: Int = 440,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(isSelected = isSelected).also { it.copyFrom(this) }
}
