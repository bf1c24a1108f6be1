package com.application.services.partner.base.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A card of the growth tab that opens one of its features: [cardType] 0 promos, 1 ads (with
 * [isAdDelivered] whether the outlet's ad has been delivered), 2 offers.
 */
data class GrowthHomeRvData(
    val cardType: Int? = null,
    val isAdDelivered: Boolean? = null,
) : ListItem {
    override fun getStableId(): String = "growth_home_card_$cardType"
}
