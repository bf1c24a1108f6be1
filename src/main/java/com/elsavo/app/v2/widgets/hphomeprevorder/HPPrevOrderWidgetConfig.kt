package com.elsavo.app.v2.widgets.hphomeprevorder

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A previous order on the home, to order again. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPPrevOrderWidgetConfig(
    override val type: String = "HP_PREV_ORDER_WIDGET",
    override val typeInt: Int = 404,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
