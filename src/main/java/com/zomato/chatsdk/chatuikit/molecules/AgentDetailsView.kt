package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat header's agent row (the agent's picture and name); a tap asks [listener] for the agent's details. */
class AgentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onAgentDetailsClicked()
    }

    var listener: Listener? = null
}
