package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.WebPageData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData

/** The chat's message list; [Listener] hears its paging and what it opens (a message's attachments, a web page). */
interface ChatList {
    interface Listener {
        /** Older messages are wanted. */
        fun onLoadMore()

        /** Loading older messages failed and the retry was tapped. */
        fun onRetryClicked()

        fun openMediaShowcase(list: List<ChatMoleculeData>?)
        fun openWebView(data: WebPageData?)
    }
}
