package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Accordion type 7 from the server; its tap goes to the listener whole. */
class AccordionSnippetDataType7 : BaseSnippetData(), RecyclerItemData
