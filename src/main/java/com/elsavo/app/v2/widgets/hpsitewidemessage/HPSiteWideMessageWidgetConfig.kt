package com.elsavo.app.v2.widgets.hpsitewidemessage

import com.elsavo.app.v2.beans.SiteWideMessage
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The message shown over every page (ordering paused, ...); a hidden one takes no room. */
@Parcelize
data class HPSiteWideMessageWidgetConfig(
    val siteWideMessage: SiteWideMessage? = null,
    override val type: String = "HP_WIDGET_SITE_WIDE_MESSAGE",
    override val typeInt: Int = 210,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var isHidden: Boolean = false

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this); it.isHidden = isHidden }
}
