package com.elsavo.app.v2.widgets.hpcredittpt

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The credit page's third-party payment nudge. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditTPTWidgetConfig(
    override val type: String = "HP_CREDIT_TPT_WIDGET",
    override val typeInt: Int = 409,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
