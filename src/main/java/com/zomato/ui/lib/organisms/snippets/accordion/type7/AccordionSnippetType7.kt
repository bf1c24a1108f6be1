package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Accordion snippet type 7: a header that opens or closes the accordion's content; a tap goes to [listener]. */
class AccordionSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType7> {

    var data: AccordionSnippetDataType7? = null
        private set

    override fun setData(t: AccordionSnippetDataType7?) {
        data = t
        refreshState()
        updateExpandedState(t?.isExpanded ?: false)
    }

    /** Draws the accordion again from its data. */
    fun refreshState() {
        isActivated = data?.isExpanded == true
    }

    /** Shows the content when [expanded], hides it otherwise (every child after the header). */
    fun updateExpandedState(expanded: Boolean) {
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (expanded) VISIBLE else GONE
        }
    }

    /** Takes taps again when [enabled]. */
    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
    }

    /** What the screen hears from accordion type 7. */
    interface Listener {
        fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?)
    }
}
