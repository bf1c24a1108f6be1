package com.elsavo.app.v2.widgets.hpcta

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A button row (a listing's footer): the call to action it runs. */
@Parcelize
data class HPCTAWidgetConfig(
    val cta: CTA? = null,
    override val type: String = "HP_WIDGET_CTA",
    override val typeInt: Int = 203,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
