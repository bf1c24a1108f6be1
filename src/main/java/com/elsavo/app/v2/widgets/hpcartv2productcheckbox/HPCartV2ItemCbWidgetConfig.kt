package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A product row of the cart's product check list with its tick box ([isChecked]). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCartV2ItemCbWidgetConfig(
    val product: ProductV2? = null,
    var isChecked: Boolean? = null,
    override val type: String = "HP_CART_V2_ITEM_CB_WIDGET",
    override val typeInt: Int = 442,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(product = product?.copy()).also { it.copyFrom(this) }
}
