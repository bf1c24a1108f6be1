package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import com.elsavo.app.v2.beans.CheckoutPaymentOption
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A payment row of the checkout: its taps (the tick box, the tooltip) go to the page's model with the row. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCheckoutPaymentItemWidgetConfig(
    val paymentOption: CheckoutPaymentOption? = null,
    override val type: String = "HP_CHECKOUT_PAYMENT_ITEM_WIDGET",
    override val typeInt: Int = 436,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(paymentOption = paymentOption?.copy()).also { it.copyFrom(this) }
}
