package com.elsavo.app.v2.widgets.hpannouncementerror

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's error announcement (an account or payment problem); while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPAnnouncementErrorWidgetConfig(
    override val type: String = "HP_WIDGET_ANNOUNCEMENT_ERROR",
    override val typeInt: Int = 300,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPAnnouncementErrorWidgetConfig().also {
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
