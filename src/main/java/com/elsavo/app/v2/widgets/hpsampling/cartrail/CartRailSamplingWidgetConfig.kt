package com.elsavo.app.v2.widgets.hpsampling.cartrail

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The cart's rail of sample offers: the sampling page ([discountPage]) under its heading. Its type number is a guess: nothing in the tree names it. */
@Parcelize
class CartRailSamplingWidgetConfig(
    override val type: String = "HP_WIDGET_CART_RAIL_SAMPLING",
    override val typeInt: Int = 471,
) : HPWidgetConfig() {

    /** The sampling page the rail shows (not parcelled: the rail lives with the cart). */
    @IgnoredOnParcel
    var discountPage: CartDiscountPage? = null

    override fun copy(): HPWidgetConfig = CartRailSamplingWidgetConfig().also {
        it.copyFrom(this)
        it.discountPage = discountPage
    }
}
