/*
 * Renders a raised ticket's tile by handing holder creation and binding to the ticketRowHolder and
 * bindTicketRow helpers.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.ViewGroup
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A raised ticket's tile: its title over the ticket's number and status; a tap goes to [listener]. */
class TicketTileViewRenderer(private val listener: ListItemListener?) :
    ViewRenderer<TicketTile, BindingViewHolder<TicketTile>>(TicketTile::class.java) {

    /**
     * The holder and its tap handling come from ticketRowHolder, which is given this renderer's
     * listener.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<TicketTile> = ticketRowHolder(parent, listener)

    /**
     * Passes the tile's title text, which may be null, and its ticket to bindTicketRow.
     */
    override fun bindViewHolder(model: TicketTile, viewHolder: BindingViewHolder<TicketTile>) =
        bindTicketRow(viewHolder, model, model.title?.text, model.ticket)
}
