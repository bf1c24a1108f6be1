package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import com.elsavo.app.v2.beans.CheckoutDeliveryPackage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * A checkout delivery row: the [deliveryPackage]'s slot, products and action; [hideSeparator] hides its bottom line
 * (keeping its space). Its type number is a guess: nothing in the tree names it.
 */
@Parcelize
data class HPCheckoutDeliveryItemWidgetConfig(
    val deliveryPackage: CheckoutDeliveryPackage? = null,
    val hideSeparator: Boolean? = null,
    override val type: String = "HP_CHECKOUT_DELIVERY_ITEM_WIDGET",
    override val typeInt: Int = 469,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig =
        copy(deliveryPackage = deliveryPackage, hideSeparator = hideSeparator).also { it.copyFrom(this) }
}
