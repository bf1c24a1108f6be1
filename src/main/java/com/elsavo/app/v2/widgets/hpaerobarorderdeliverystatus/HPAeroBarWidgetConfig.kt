package com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus

import com.elsavo.app.v2.beans.AeroBarData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The bar over a page that tells where the last order stands, with its button. */
@Parcelize
data class HPAeroBarWidgetConfig(
    val aeroBar: AeroBarData? = null,
    override val type: String = "HP_WIDGET_AERO_BAR",
    override val typeInt: Int = 201,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
