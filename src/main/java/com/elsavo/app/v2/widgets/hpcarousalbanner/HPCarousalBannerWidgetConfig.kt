package com.elsavo.app.v2.widgets.hpcarousalbanner

import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A carousel of banners: a tap hands the banner's data ([bannerData]) to the page's model. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPCarousalBannerWidgetConfig(
    val bannerData: HomeBannerData? = null,
    override val type: String = "HP_CAROUSAL_BANNER_WIDGET",
    override val typeInt: Int = 450,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(bannerData = bannerData?.copy()).also { it.copyFrom(this) }
}
