package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** One message placed in the chat window: the message's bubble data and the snippets shown under it. */
class ChatWindowItem(
    val data: Any?,
    val snippets: List<RecyclerItemData>? = null,
)
