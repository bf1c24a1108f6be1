package com.elsavo.app.v2.widgets.hpsearchtab

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A tab of the search page: a tap goes to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchTabWidgetConfig(
    override val type: String = "HP_SEARCH_TAB_WIDGET",
    override val typeInt: Int = 458,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
