package com.elsavo.app.v2.widgets.hpsearchctas

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A button row of the search page. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchCTAWidgetConfig(
    override val type: String = "HP_SEARCH_CTA_WIDGET",
    override val typeInt: Int = 406,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
