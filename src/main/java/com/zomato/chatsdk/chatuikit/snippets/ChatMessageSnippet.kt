package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.ChatItem

/** A message's row in the chat window: a long press hands its [data] and where the row stands to [onItemClickListener]. */
class ChatMessageSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears a message row being held. */
    interface OnItemClickListener {
        /** The row of [data] standing at [y] (px from its parent's top) was long pressed. */
        fun onSnippetLongClicked(data: ChatItem, y: Float)
    }

    var data: ChatItem? = null
    var onItemClickListener: OnItemClickListener? = null
}
