package com.elsavo.app.v2.widgets.hpbanners

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The home's offer banners under a [title] and [subtitle], starting at [scrollPosition], with [topMargin]/[bottomMargin]
 * (pixels); while the home loads, its placeholder ([showShimmer]).
 */
@Parcelize
class HPBannersWidgetConfig(
    val banners: List<HomeBannerData>? = null,
    val subtitle: String? = null,
    val scrollPosition: Int? = null,
    val title: String? = null,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    override val type: String = "HP_WIDGET_BANNERS",
    override val typeInt: Int = 307,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    /** The cart discount the banners offer (the home's cart-discount rail). */
    @IgnoredOnParcel
    var discountValue: String? = null

    override fun copy(): HPWidgetConfig =
        HPBannersWidgetConfig(banners, subtitle, scrollPosition, title, topMargin, bottomMargin).also {
            it.copyFrom(this)
            it.showShimmer = showShimmer
            it.discountValue = discountValue
        }
}
