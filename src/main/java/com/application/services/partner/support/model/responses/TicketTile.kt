package com.application.services.partner.support.model.responses

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A raised ticket shown as a tile: its title and the ticket it opens. */
data class TicketTile(val title: SupportText?, val ticket: SFTicket?) : ListItem {
    override fun getStableId(): String = ticket?.getStableId().orEmpty()
}
