package com.elsavo.app.v2.widgets.hpmediabanner

import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A page's media banner (images, texts, video); a hidden one takes no room. */
@Parcelize
data class HPMediaBannerWidgetConfig(
    val mediaBannerData: MediaBannerData? = null,
    override val type: String = "HP_WIDGET_MEDIA_BANNER",
    override val typeInt: Int = 209,
) : HPWidgetConfig() {

    @IgnoredOnParcel
    var isHidden: Boolean = false

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this); it.isHidden = isHidden }
}
