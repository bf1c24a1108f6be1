package com.elsavo.app.v2.widgets.hpshopbycategoryitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A sub-category of the shop-by-category grid: a tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPShopCatItemWidgetConfig(
    override val type: String = "HP_SHOP_CAT_ITEM_WIDGET",
    override val typeInt: Int = 459,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
