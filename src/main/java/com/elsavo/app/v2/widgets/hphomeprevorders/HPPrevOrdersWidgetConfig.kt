package com.elsavo.app.v2.widgets.hphomeprevorders

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's previous orders rail; while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPPrevOrdersWidgetConfig(
    override val type: String = "HP_WIDGET_PREV_ORDERS",
    override val typeInt: Int = 304,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPPrevOrdersWidgetConfig().also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
