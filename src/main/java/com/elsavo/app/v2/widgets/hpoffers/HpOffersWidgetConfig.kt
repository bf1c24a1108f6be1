package com.elsavo.app.v2.widgets.hpoffers

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** The offers card: its button ([cta]) hands its action to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HpOffersWidgetConfig(
    val cta: CTA? = null,
    override val type: String = "HP_OFFERS_WIDGET",
    override val typeInt: Int = 453,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
