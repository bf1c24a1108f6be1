package com.elsavo.app.v2.widgets.hpcreditheader

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The credit page's header with the dues to pay. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCreditHeaderWidgetConfig(
    override val type: String = "HP_CREDIT_HEADER_WIDGET",
    override val typeInt: Int = 416,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
