/*
 * Holds a page's generic banner as a list widget, with copy() returning a new config for the same
 * banner.
 */
package com.elsavo.app.v2.widgets.hpgenericbannertype2

import com.elsavo.app.v2.beans.GenericBanner
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A page's generic banner; a tap runs its action. */
@Parcelize
data class HPGenericBannerType2WidgetConfig(
    val banner: GenericBanner = GenericBanner(),
    override val type: String = "HP_WIDGET_GENERIC_BANNER_TYPE_2",
    override val typeInt: Int = 208,
) : HPWidgetConfig() {

    /**
     * copy(type = type) is a shallow data-class copy, so both configs share one banner object, and
     * copyFrom(this) then runs on the new one.
     */
    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }
}
