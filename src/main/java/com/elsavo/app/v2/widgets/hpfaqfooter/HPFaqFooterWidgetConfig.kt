package com.elsavo.app.v2.widgets.hpfaqfooter

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The contact rows under the help questions. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPFaqFooterWidgetConfig(
    override val type: String = "HP_FAQ_FOOTER_WIDGET",
    override val typeInt: Int = 410,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
