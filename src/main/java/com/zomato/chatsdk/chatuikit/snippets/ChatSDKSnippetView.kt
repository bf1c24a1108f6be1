package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup

/** A bot snippet of the chat window; [Listener] hears its options, texts and items being tapped. */
interface ChatSDKSnippetView {
    interface Listener {
        fun onInteractiveGroupClicked(item: Any?, group: ZiaInteractiveGroup?)
        fun onTextClicked(text: String?)
        fun onItemAction(id: String?, value: ChatMessageMeta?)
    }
}
