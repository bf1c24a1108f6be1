package com.elsavo.app.v2.widgets.hpgenericbannertype1

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A generic banner (type 1). Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPGenericBannerType1WidgetConfig(
    override val type: String = "HP_GENERIC_BANNER_TYPE1_WIDGET",
    override val typeInt: Int = 403,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
