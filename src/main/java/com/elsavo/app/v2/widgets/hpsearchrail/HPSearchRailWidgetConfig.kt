package com.elsavo.app.v2.widgets.hpsearchrail

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A rail of the search page: a tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchRailWidgetConfig(
    override val type: String = "HP_SEARCH_RAIL_WIDGET",
    override val typeInt: Int = 457,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
