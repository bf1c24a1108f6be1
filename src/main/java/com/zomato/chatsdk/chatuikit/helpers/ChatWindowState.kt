package com.zomato.chatsdk.chatuikit.helpers

/**
 * What the chat window shows over its messages; NONE is the plain message list.
 */
enum class ChatWindowState {
    NONE,
}
