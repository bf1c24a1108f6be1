package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A shop-by-category row, with its see-all button. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPShopCatRowWidgetConfig(
    override val type: String = "HP_SHOP_CAT_ROW_WIDGET",
    override val typeInt: Int = 413,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
