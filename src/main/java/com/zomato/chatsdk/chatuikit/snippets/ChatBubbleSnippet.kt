package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import com.zomato.chatsdk.chatuikit.data.ChatBubbleConfig

/**
 * A chat bubble whose content sits in [bubbleLayout], inset by its [bubbleConfig]'s start and end
 * spacing; content narrower than that room is widened to it.
 */
interface ChatBubbleSnippet {
    val bubbleLayout: View
    val bubbleConfig: ChatBubbleConfig?
}
