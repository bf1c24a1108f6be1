package com.elsavo.app.v2.widgets.hpcartv2tab

import com.elsavo.app.v2.beans.CartSegments
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The cart's two-tab switch: the colour ("#RRGGBB") around it and its tabs. */
@Parcelize
data class HPCartV2TabWidgetConfig(
    val bgColor: String? = null,
    val cartSegments: CartSegments? = null,
    override val type: String = "HP_WIDGET_CART_TAB",
    override val typeInt: Int = 423,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(cartSegments = cartSegments?.copy()).also { it.copyFrom(this) }
}
