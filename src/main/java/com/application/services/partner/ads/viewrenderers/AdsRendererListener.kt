package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** What the ads home's rows hand to the page: a row's tap, a product card's taps, a home card's tap, a video's sound turned on or off. */
interface AdsRendererListener : AdCreateInfoItemInteraction, ListItemListener {
    fun onHomeCardTap(card: HomeCardData)

    fun onVideoMuteChanged(isMuted: Boolean)
}

/** A card on the ads home: its label and subtitle, and the link it opens. */
data class HomeCardData(
    val label: String? = null,
    val subtitle: String? = null,
    val deeplink: String? = null,
)
