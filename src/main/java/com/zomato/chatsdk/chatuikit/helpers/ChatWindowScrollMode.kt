package com.zomato.chatsdk.chatuikit.helpers

/**
 * How the chat window moves to its last message: SMOOTH animates all the way; BETTER_SMOOTH jumps close to it and
 * scrolls the rest smoothly, so a long way back does not animate through every row.
 */
enum class ChatWindowScrollMode {
    SMOOTH,
    BETTER_SMOOTH,
}
