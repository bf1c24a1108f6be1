package com.elsavo.app.v2.widgets.hpcheckoutitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A checkout row with its cash-on-delivery and ZPL buttons; [zplChecked] is whether its ZPL box is ticked. */
@Parcelize
data class HPCheckoutItemWidgetConfig(
    var zplChecked: Boolean = false,
    override val type: String = "HP_CHECKOUT_ITEM_WIDGET",
    override val typeInt: Int = 424,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(zplChecked = zplChecked).also { it.copyFrom(this) }
}
