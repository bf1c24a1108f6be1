/*
 * Carries a star rating's data to the widget list under its section type and type number.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A star rating (section "HP_WIDGET_RATING_TYPE_1"). */
@Parcelize
data class HpRatingStarWidgetConfig(
    val data: HpRatingType1Data? = null,

    override val type: String = "HP_WIDGET_RATING_TYPE_1",
    override val typeInt: Int = 7,
) : HPWidgetConfig() {

    /**
     * The new config shares the same HpRatingType1Data object rather than a clone, and
     * copyFrom(this) then runs on it.
     */
    override fun copy(): HPWidgetConfig = copy(data = data).also { it.copyFrom(this) }
}
