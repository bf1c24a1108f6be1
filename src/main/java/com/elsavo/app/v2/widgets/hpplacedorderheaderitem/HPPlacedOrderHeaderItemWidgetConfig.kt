package com.elsavo.app.v2.widgets.hpplacedorderheaderitem

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The header of a placed order: its [subCta]'s tap goes to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPPlacedOrderHeaderItemWidgetConfig(
    val subCta: CTA? = null,
    override val type: String = "HP_PLACED_ORDER_HEADER_ITEM_WIDGET",
    override val typeInt: Int = 429,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(subCta = subCta).also { it.copyFrom(this) }
}
