package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData

/** A snippet of the chat window bound to an action ([data]); its tap goes to [listener]. */
class ChatActionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSnippetClicked(item: ChatItemActionData)
    }

    var listener: Listener? = null
    var data: ChatItemActionData? = null
}
