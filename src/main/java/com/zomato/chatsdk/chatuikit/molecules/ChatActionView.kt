/*
 * A row's action data is stored on the view and handed unchanged to whichever listener is set when
 * onActionClicked runs.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData

/** A chat row's action: [onActionClicked] hands its [actionData] to [interaction]. */
class ChatActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onActionClicked(actionData: ChatItemActionData?)
    }

    var interaction: Interaction? = null
    /**
     * Read at click time, so a null value reaches the listener as null.
     */
    var actionData: ChatItemActionData? = null

    fun onActionClicked() {
        // Without an interaction set, the click is dropped.
        interaction?.onActionClicked(actionData)
    }
}
