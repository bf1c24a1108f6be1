package com.application.services.partner.ads.viewrenderers

import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** What the campaign detail page hears from its rows besides the bill: the card, a performance figure, a help link, a retry. */
interface AdsCampaignEventListener : AdsBillingListener, ListItemListener {
    fun onCampaignItemClick(item: AdsCuratorItem)

    /** A performance figure tapped ([filter] names it); [toBeCheckPerformance] when it has performance to show. */
    fun onPerformanceTap(filter: String?, toBeCheckPerformance: Boolean?)

    fun onHelpLinkClick(actionLink: String?)

    fun onRetry()
}
