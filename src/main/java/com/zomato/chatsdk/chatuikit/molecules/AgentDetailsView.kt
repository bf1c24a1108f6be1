package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat's agent details card; closing it goes to [interaction]. */
class AgentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told when the card is closed. */
    interface Interaction {
        fun onClose()
    }

    var interaction: Interaction? = null
}
