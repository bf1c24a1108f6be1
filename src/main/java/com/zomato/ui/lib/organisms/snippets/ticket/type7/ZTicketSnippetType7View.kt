package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Ticket snippet type 7; a tap goes to [listener] with the ticket's click action. */
class ZTicketSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ZTicketSnippetType7Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZTicketSnippetType7Data> {

    var data: ZTicketSnippetType7Data? = null
        private set

    override fun setData(t: ZTicketSnippetType7Data?) {
        data = t
    }
}

/** What the screen hears from ticket snippet type 7. */
interface ZTicketSnippetType7Listener {
    fun onTicketSnippetType7Click(data: ActionItemData?)
}
