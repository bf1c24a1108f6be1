package com.zomato.ui.lib.organisms.snippets.accordion.type1

import android.content.Context
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Accordion type 1's model. */
class AccordionSnippetDataType1 : BaseSnippetData(), RecyclerItemData

/** Accordion type 1: a tap on its expand control hands its data to the listener. */
class AccordionSnippetType1View(
    context: Context,
    val listener: Interaction
) : LinearLayout(context) {

    interface Interaction {
        fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    }

    var data: AccordionSnippetDataType1? = null
}
