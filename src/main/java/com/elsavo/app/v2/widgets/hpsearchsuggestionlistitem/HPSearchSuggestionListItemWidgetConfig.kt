package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A product suggestion of the search page. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchSuggestionListItemWidgetConfig(
    override val type: String = "HP_SEARCH_SUGGESTION_LIST_ITEM_WIDGET",
    override val typeInt: Int = 407,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
