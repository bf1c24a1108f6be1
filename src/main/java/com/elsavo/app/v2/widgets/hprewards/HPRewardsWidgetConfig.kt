package com.elsavo.app.v2.widgets.hprewards

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's rewards card; while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPRewardsWidgetConfig(
    override val type: String = "HP_WIDGET_REWARDS",
    override val typeInt: Int = 303,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    /** The card's button: its tap hands it to the page's model. */
    @IgnoredOnParcel
    var cta: CTA? = null

    /** The position the card's list scrolls to once laid out. */
    @IgnoredOnParcel
    var scrollPosition: Int? = null

    override fun copy(): HPWidgetConfig = HPRewardsWidgetConfig().also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
        it.cta = cta
        it.scrollPosition = scrollPosition
    }
}
