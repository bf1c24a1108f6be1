package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Ticket snippet type 3; a tap goes to [interaction] with the ticket's data. */
class TicketSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TicketSnippetType3Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TicketSnippetType3Data> {

    var data: TicketSnippetType3Data? = null
        private set

    override fun setData(t: TicketSnippetType3Data?) {
        data = t
    }
}

/** What the screen hears from ticket snippet type 3. */
interface TicketSnippetType3Interaction {
    fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
}
