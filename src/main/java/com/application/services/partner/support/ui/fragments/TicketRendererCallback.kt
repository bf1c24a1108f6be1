package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.TicketMessage
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The ticket thread's rows: a tapped message of support's is quoted in the message box. */
class TicketRendererCallback(private val fragment: SalesforceTicketDetailFragment) : ListItemListener {
    override fun onItemClick(item: ListItem?, position: Int) {
        val message = item as? TicketMessage ?: return
        if (message.isFromMerchant) return
        fragment.binding?.etMsg?.setText("> ${message.text.orEmpty()}\n")
    }
}
