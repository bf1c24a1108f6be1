package com.elsavo.app.v2.widgets.hpoffer

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** An offer banner rail. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HpOfferWidgetConfig(
    override val type: String = "HP_OFFER_WIDGET",
    override val typeInt: Int = 411,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
