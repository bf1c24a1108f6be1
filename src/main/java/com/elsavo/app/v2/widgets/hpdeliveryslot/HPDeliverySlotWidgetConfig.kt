package com.elsavo.app.v2.widgets.hpdeliveryslot

import com.elsavo.app.v2.beans.DeliveryTimeV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** A delivery slot row to pick ([slot]); [isSelected] while picked. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPDeliverySlotWidgetConfig(
    val slot: @RawValue DeliveryTimeV2? = null,
    var isSelected: Boolean = false,

    override val type: String = "HP_DELIVERY_SLOT_WIDGET",
    override val typeInt: Int = 440,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(isSelected = isSelected).also { it.copyFrom(this) }
}
