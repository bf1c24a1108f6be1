/*
 * Lets a RecyclerView show TicketSnippetType8Data items. The base renderer gets the data class to
 * match items, and createViewHolder builds a TicketSnippetType8View, sets its width and wraps it
 * in a SnippetViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewRenderer

/**
 * itemsPerScreen defaults to 1 and is passed to the base renderer along with the data class.
 */
class TicketSnippetType8ViewRenderer(
    private val interaction: TicketSnippetType8View.TicketSnippetType8Interaction,
    itemsPerScreen: Int = 1
) : SnippetViewRenderer<TicketSnippetType8Data>(
    TicketSnippetType8Data::class.java,
    itemsPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TicketSnippetType8View(parent.context, interaction = interaction).also {
            // Width comes from the items_per_screen_ticket_snippet_type_8 dimension and the base
            // class's viewWidth. It is applied inside also, before the view is wrapped, and the
            // same view is then passed as both SnippetViewHolder arguments.
            ViewUtils.setItemWidthForItemsPerScreen(it, R.dimen.items_per_screen_ticket_snippet_type_8, viewWidth)
        }.run { SnippetViewHolder<TicketSnippetType8Data>(this, this) }
}
