package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData

/** A snippet of picked media; [Listener] hears media added to it and removed from it. */
interface ChatSDKSelectableSnippet {
    /** The picked media the snippet shows. */
    val currentData: ChatSDKSelectionData?

    /** Who hears the snippet's media being selected (a long press selects a chat bubble). */
    val interaction: BaseSnippet.Callbacks?

    interface Listener {
        fun onMediaAdded(data: ChatSDKSelectionData?)
        fun onAttachmentRemoved(data: ChatSDKSelectionData?)
    }
}
