package com.zomato.ui.lib.organisms.snippets.ticket.type3

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** The ticket snippet, type 3, whose click the form sheet handles. */
class TicketSnippetType3Data : BaseSnippetData(), RecyclerItemData
