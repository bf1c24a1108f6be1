package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.AudioBubbleState

/** A snippet's changing state (the selected voice note); [Listener] hears its changes. */
interface ChatSnippetState {
    interface Listener {
        fun onSelectionChanged(data: AudioBubbleState?)
    }
}
