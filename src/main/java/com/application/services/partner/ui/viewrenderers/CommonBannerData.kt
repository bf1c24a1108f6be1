package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A server banner row of a list: where it leads, and whether its impression is still to be reported. */
data class CommonBannerData(
    val bannerId: String? = null,
    val bannerType: String? = null,
    val bannerPosition: String? = null,
    val deeplink: String? = null,
    val shouldTrackImpression: Boolean = true,
) : ListItem {
    var impressionTracked = false

    override fun getStableId(): String = "banner_$bannerId"
}
