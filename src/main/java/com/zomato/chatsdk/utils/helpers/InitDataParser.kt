package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse

/** Reads the chat window's start-up settings: the window's (its header section) and the input box's. */
object InitDataParser {
    /** Both sections, or null when the answer has neither. */
    fun parseInitConfig(config: ChatConfigResponse?): Pair<ChatWindowConfig, ChatInputConfig>? {
        val window = ChatConfigParser.parse(config?.headerData)
        val input = config?.inputData?.takeIf { it.isNotEmpty() }?.let { ChatInputConfig(it) }
        if (window == null && input == null) return null
        return Pair(window ?: ChatWindowConfig(emptyMap()), input ?: ChatInputConfig(emptyMap()))
    }
}
