package com.elsavo.app.v2.widgets.hpsearchtabs

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The search page's tabs, with their delete button. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchTabsWidgetConfig(
    override val type: String = "HP_SEARCH_TABS_WIDGET",
    override val typeInt: Int = 412,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
