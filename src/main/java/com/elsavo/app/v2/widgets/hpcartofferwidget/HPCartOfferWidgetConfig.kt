package com.elsavo.app.v2.widgets.hpcartofferwidget

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** An offer banner of a page's cart offers; [importance] orders category offers (0) before cart offers (100). */
@Parcelize
data class HPCartOfferWidgetConfig(
    val offer: HomeBannerData? = null,
    val importance: Float = 100f,
    override val type: String = "HP_WIDGET_CART_OFFER",
    override val typeInt: Int = 202,
) : HPWidgetConfig() {

    /** The page it shows on ("LISTINGPAGE"), and the id its impression reports. */
    @IgnoredOnParcel
    var pageSource: String? = null

    @IgnoredOnParcel
    var impressionId: String? = null

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this); it.pageSource = pageSource; it.impressionId = impressionId }
}
