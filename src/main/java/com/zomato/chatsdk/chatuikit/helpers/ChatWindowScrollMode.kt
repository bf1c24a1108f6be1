package com.zomato.chatsdk.chatuikit.helpers

/**
 * How the chat window scrolls to its last message: [SMOOTH] scrolls the whole way smoothly;
 * [BETTER_SMOOTH] first jumps close to the end and scrolls smoothly only the rest, so a long
 * history doesn't take long to pass.
 */
enum class ChatWindowScrollMode {
    SMOOTH,
    BETTER_SMOOTH,
}
