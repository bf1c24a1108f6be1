package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The ads tracking list's last row: a tap opens the ads the outlet ran before. */
class ViewAdsHistoryRvData : ListItem {
    override fun getStableId(): String = "ads_view_history"

    override fun equals(other: Any?): Boolean = other is ViewAdsHistoryRvData

    override fun hashCode(): Int = javaClass.hashCode()
}
