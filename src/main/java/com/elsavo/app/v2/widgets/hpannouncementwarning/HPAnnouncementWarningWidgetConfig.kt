/*
 * The home's warning announcement row, type 301, which carries only the list's state and its
 * placeholder flag.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The home's warning announcement; while the home loads, its placeholder ([showShimmer]). */
@Parcelize
class HPAnnouncementWarningWidgetConfig(
    override val type: String = "HP_WIDGET_ANNOUNCEMENT_WARNING",
    override val typeInt: Int = 301,
) : HPWidgetConfig() {

    /**
     * Not parcelled: a config rebuilt from a parcel starts with false.
     */
    @IgnoredOnParcel
    var showShimmer: Boolean = false

    override fun copy(): HPWidgetConfig = HPAnnouncementWarningWidgetConfig().also {
        // copyFrom brings over only the base list state, so the shimmer flag is set separately on
        // the next line.
        it.copyFrom(this)
        it.showShimmer = showShimmer
    }
}
