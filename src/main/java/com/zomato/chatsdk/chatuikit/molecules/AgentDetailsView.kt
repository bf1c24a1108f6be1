package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The chat header's agent details: a tap on them asks the chat screen to show the agent's details ([listener]);
 * their close icon tells the chat screen to close them ([interaction]).
 */
class AgentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the chat screen does with a tap on the details. */
    interface Listener {
        fun onAgentDetailsClicked()
    }

    /** What the chat screen does when the details are closed. */
    interface Interaction {
        fun onClose()
    }

    var listener: Listener? = null

    var interaction: Interaction? = null

    companion object {
        /** The view's listener, as the kit's click handlers reach it. */
        fun AgentDetailsView.getListener(): Listener? = listener
    }
}
