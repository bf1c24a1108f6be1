package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Accordion type 7 from the server; its tap goes to the listener whole, and opens or closes it ([isExpanded]). */
class AccordionSnippetDataType7 : BaseSnippetData(), RecyclerItemData {
    /** Whether the accordion shows its content; set on the device. */
    var isExpanded: Boolean = false
}
