/*
 * Holds the top card data of a search listing; the card parcels with the config.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import com.elsavo.app.v2.beans.SearchTopCard
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The card a search listing shows over its products. */
@Parcelize
data class HPSearchTopCardWidgetConfig(
    val topCard: SearchTopCard? = null,
    override val type: String = "HP_WIDGET_SEARCH_TOP_CARD",
    override val typeInt: Int = 211,
) : HPWidgetConfig() {

    /**
     * copy(type = type) changes no field, so the result shares the same SearchTopCard object;
     * copyFrom(this) then runs on it.
     */
    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
