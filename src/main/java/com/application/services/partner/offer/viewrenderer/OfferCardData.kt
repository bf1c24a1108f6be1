package com.application.services.partner.offer.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An offer's card on the growth tab: the offer, the link a tap opens, its title and subtitle and its footers. */
data class OfferCardData(
    val offerId: String? = null,
    val deeplink: String? = null,
    val mainBody: OfferCardBody? = null,
    val footers: List<OfferCardFooter>? = null,
) : ListItem {
    override fun getStableId(): String = "offer_card_$offerId"
}

/** The title and subtitle of an offer card. */
data class OfferCardBody(
    val title: String? = null,
    val subtitle: String? = null,
)

/** A footer line of an offer card. */
data class OfferCardFooter(
    val title: String? = null,
)
