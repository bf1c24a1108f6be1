package com.elsavo.app.v2.widgets.hpemptycart

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The empty cart's card: its tap goes to the cart page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPEmptyCartWidgetConfig(
    override val type: String = "HP_EMPTY_CART_WIDGET",
    override val typeInt: Int = 402,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
