package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Ticket snippet type 6; taps on the ticket and on its bottom button go to its listener with the ticket's data. */
class TicketSnippetType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TicketSnippetType6Data> {

    var data: TicketSnippetType6Data? = null
        private set

    override fun setData(t: TicketSnippetType6Data?) {
        data = t
    }

    /** What the screen hears from ticket snippet type 6. */
    interface TicketSnippetType6Listener {
        fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)
        fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)
    }
}
