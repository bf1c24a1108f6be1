package com.zomato.chatsdk.chatuikit.molecules.data

/** The kind of conversation the attachment icons are drawn for: a chat, or a support ticket's form. */
enum class ChatFlavor {
    CHAT,
    TICKETING,
}
