package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What an ads page hears from its campaign cards: a billing info tapped, a card tapped, a card's button, link or part tapped. */
interface AdsBillingListener {
    fun onBillingInfoClick(data: AdsBillingClickableInfo)

    fun onCampaignClick(data: AdsCuratorItem) {}

    /** The card's button at [position] of its buttons. */
    fun onButtonClick(data: AdsCuratorItem, position: Int) {}

    /** A link a card carries, as text. */
    fun handleDeeplinkUrl(s: String) {}

    /** A card's own click action ([clickId] names the part tapped). */
    fun onClickAction(item: ListItem, position: Int, clickId: String?) {}
}
