package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The credit page's custom-amount payment option. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditCustomPaymentOptionWidgetConfig(
    override val type: String = "HP_CREDIT_CUSTOM_PAYMENT_OPTION_WIDGET",
    override val typeInt: Int = 401,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
