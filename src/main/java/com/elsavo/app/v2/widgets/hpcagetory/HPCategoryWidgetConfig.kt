package com.elsavo.app.v2.widgets.hpcagetory

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A category card: its tap goes to the page's model with the card. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCategoryWidgetConfig(
    override val type: String = "HP_CATEGORY_WIDGET",
    override val typeInt: Int = 420,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
