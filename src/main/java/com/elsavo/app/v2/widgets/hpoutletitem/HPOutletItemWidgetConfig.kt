package com.elsavo.app.v2.widgets.hpoutletitem

import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** An outlet row of the outlet switcher: a tap hands the outlet ([outletData]) to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPOutletItemWidgetConfig(
    val outletData: OutletDetails? = null,
    override val type: String = "HP_OUTLET_ITEM_WIDGET",
    override val typeInt: Int = 454,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(outletData = outletData?.copy()).also { it.copyFrom(this) }
}
