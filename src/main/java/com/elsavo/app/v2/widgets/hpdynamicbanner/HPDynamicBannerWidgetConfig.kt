package com.elsavo.app.v2.widgets.hpdynamicbanner

import com.elsavo.app.v2.beans.DynamicBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/** A dismissible banner ([banner]): its tap and its dismiss go to the page's model with the widget. Its type number is a guess: nothing in the tree names it. */
@Parcelize
data class HPDynamicBannerWidgetConfig(
    val banner: DynamicBannerData? = null,
    override val type: String = "HP_DYNAMIC_BANNER_WIDGET",
    override val typeInt: Int = 426,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(banner = banner?.copy()).also { it.copyFrom(this) }
}
