package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.models.network.ads.AdsBillingClickableInfo
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** What an ads page hears from its campaign rows: a bill's link, a card's button (by its index in the card) or the card itself. */
interface AdsBillingListener : ListItemListener {
    fun onBillingInfoClick(info: AdsBillingClickableInfo)

    fun onButtonClick(item: AdsCuratorItem, position: Int) {}

    fun onCampaignClick(item: AdsCuratorItem) {}
}
