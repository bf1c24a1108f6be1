package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData

/** A snippet of picked media; [Listener] hears media added to it and removed from it. */
interface ChatSDKSelectableSnippet {
    interface Listener {
        fun onMediaAdded(data: ChatSDKSelectionData?)
        fun onAttachmentRemoved(data: ChatSDKSelectionData?)
    }
}
