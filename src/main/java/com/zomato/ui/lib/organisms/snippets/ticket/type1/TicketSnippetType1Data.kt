package com.zomato.ui.lib.organisms.snippets.ticket.type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Ticket snippet type 1 from the server; a tap hands it to the listener. */
class TicketSnippetType1Data : BaseSnippetData(), RecyclerItemData
