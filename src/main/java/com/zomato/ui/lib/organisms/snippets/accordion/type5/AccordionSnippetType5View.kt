package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** Accordion type 5: its first child is the header; a tap shows or hides the rest. */
class AccordionSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
    }

    // Rows added while collapsed start hidden, so the first tap shows them.
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (!isExpanded && indexOfChild(child) > 0) child.visibility = GONE
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        for (i in 1 until childCount) getChildAt(i).visibility = if (isExpanded) VISIBLE else GONE
    }

    /** Hides the rows under the header. */
    fun collapse() {
        if (isExpanded) toggleExpanded()
    }

    companion object
}

/** Accordion type 5 under the name the media kit's click group casts it by. */
typealias ZAccordionSnippetType5 = AccordionSnippetType5View
