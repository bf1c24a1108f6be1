package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A credit payment option row: a tap picks it (the page's model gets the widget). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditPaymentOptionWidgetConfig(
    override val type: String = "HP_CREDIT_PAYMENT_OPTION_WIDGET",
    override val typeInt: Int = 451,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
