package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One row of accordion type 10's open part; a tap on it goes to [interaction]. */
class AccordionSnippetType10ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var interaction: ZAccordionSnippetType10.Interaction? = null
}
