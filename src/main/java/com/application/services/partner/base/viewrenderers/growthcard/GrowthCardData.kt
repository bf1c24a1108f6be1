package com.application.services.partner.base.viewrenderers.growthcard

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A growth card whose body names the feature it opens (as GrowthHomeRvData's card types) and its texts. */
data class GrowthCardData(
    val mainBody: GrowthCardBody? = null,
    /** The link the card opens, when it names one (the ads home's cards). */
    val deeplink: String? = null,
) : ListItem {
    override fun getStableId(): String = "growth_card_${mainBody?.cardType}_${mainBody?.title}"
}

/** The body of a growth card: the feature it opens, whether the outlet's ad is delivered, its title and subtitle. */
data class GrowthCardBody(
    val cardType: Int? = null,
    val isAdDelivered: Boolean? = null,
    val title: String? = null,
    val subtitle: String? = null,
)
