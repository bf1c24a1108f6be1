package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A product suggestion of the search page ([suggestion]). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPSearchSuggestionListItemWidgetConfig(
    override val type: String = "HP_SEARCH_SUGGESTION_LIST_ITEM_WIDGET",
    override val typeInt: Int = 407,
) : HPWidgetConfig() {

    /** The product suggested (not parcelled: the row lives with its page). */
    @IgnoredOnParcel
    var suggestion: ProductV2? = null

    override fun copy(): HPWidgetConfig = copy(type = type).also {
        it.copyFrom(this)
        it.suggestion = suggestion
    }
}
