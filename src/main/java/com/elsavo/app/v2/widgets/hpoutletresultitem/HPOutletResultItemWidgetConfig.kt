package com.elsavo.app.v2.widgets.hpoutletresultitem

import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** An outlet found by the outlet search: its tap hands the [outlet] on. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOutletResultItemWidgetConfig(
    val outlet: OutletDetails? = null,
    override val type: String = "HP_OUTLET_RESULT_ITEM_WIDGET",
    override val typeInt: Int = 415,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(outlet = outlet?.copy()).also { it.copyFrom(this) }
}
