package com.application.services.partner.ads.viewmodels

import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** An ads page's links: routed links, a pager's page, a row's text action. */
interface AdsDeepLinkListener : DeepLinkHandler {
    fun onPageChanged(position: Int)

    fun onTextAction(item: ListItem, position: Int, action: String?)
}
