package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Accordion type 5 from the server; its tap goes to the listener whole. */
class AccordionSnippetDataType5 : BaseSnippetData(), RecyclerItemData
