package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The FSSAI page's rows: a tapped ticket opens its link; other rows do nothing. */
class FssaiDetailsItemListener(private val fragment: FSSAIDetailsFragment) : ListItemListener {
    override fun onItemClick(item: ListItem?, position: Int) {
        val link = (item as? SFTicket)?.deeplink ?: return
        fragment.context?.let { openDeepLink(it, link, null) }
    }
}
