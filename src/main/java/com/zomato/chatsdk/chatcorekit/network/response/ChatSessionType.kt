package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Who a chat session is with, as the server names it: an agent ("chat"), the bot ("bot"), or no one any more,
 * the issue being closed ("resolved"). The entries keep the server's names, which Gson reads them by.
 */
@Suppress("EnumEntryName")
enum class ChatSessionType {
    chat,
    bot,
    resolved,
}
