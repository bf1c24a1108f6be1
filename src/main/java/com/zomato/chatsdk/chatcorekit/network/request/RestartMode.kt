package com.zomato.chatsdk.chatcorekit.network.request

/** How a resolved chat is opened again: [restart] continues the same conversation. The name is what the server is sent. */
@Suppress("EnumEntryName")
enum class RestartMode {
    restart,
}
