package com.elsavo.app.v2.widgets.hpexigencybanner

import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A notice banner (delays, closures) over a page; while the page loads, its placeholder ([showShimmer]). */
@Parcelize
data class HPExigencyBannerWidgetConfig(
    val banner: Banner? = null,
    val showTitle: Boolean = true,
    val showSubtitle: Boolean = true,
    override val type: String = "HP_WIDGET_EXIGENCY_BANNER",
    override val typeInt: Int = 204,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this); it.showShimmer = showShimmer }
}
