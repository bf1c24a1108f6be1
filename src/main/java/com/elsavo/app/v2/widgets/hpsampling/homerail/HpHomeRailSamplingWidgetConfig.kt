package com.elsavo.app.v2.widgets.hpsampling.homerail

import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's rail of sample offers ([offers] of the sampling [cartDiscountPage], under [subtitle]). */
@Parcelize
class HpHomeRailSamplingWidgetConfig(
    val offers: List<HomeBannerData>? = null,
    val subtitle: String? = null,
    override val type: String = "HP_WIDGET_HOME_RAIL_SAMPLING",
    override val typeInt: Int = 308,
) : HPWidgetConfig() {

    /** The sampling page the rail shows (not parcelled: the rail lives with the home). */
    @IgnoredOnParcel
    var cartDiscountPage: CartDiscountPage? = null

    /** The rail's widgets, as its view shows them. */
    @IgnoredOnParcel
    var items: List<HPWidgetConfig>? = null

    override fun copy(): HPWidgetConfig =
        HpHomeRailSamplingWidgetConfig(offers, subtitle).also {
            it.copyFrom(this)
            it.cartDiscountPage = cartDiscountPage
            it.items = items
            it.impressionData = impressionData
        }
}
