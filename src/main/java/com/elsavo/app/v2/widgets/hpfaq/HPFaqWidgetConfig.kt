package com.elsavo.app.v2.widgets.hpfaq

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A help question row: a tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPFaqWidgetConfig(
    override val type: String = "HP_FAQ_WIDGET",
    override val typeInt: Int = 452,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
