package com.elsavo.app.v2.widgets.hpcartv2category

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A category of the cart's product check list: the rows under it ([childWidgets]). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCartV2CategoryWidgetConfig(
    val childWidgets: List<HPWidgetConfig>? = null,
    override val type: String = "HP_CART_V2_CATEGORY_WIDGET",
    override val typeInt: Int = 441,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(childWidgets = childWidgets?.map { it.copy() }).also { it.copyFrom(this) }
}
