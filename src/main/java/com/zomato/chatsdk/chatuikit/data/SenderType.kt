package com.zomato.chatsdk.chatuikit.data

/** Who a chat bubble is from: this user (SENDER), the agent or other party (RECEIVER), or the bot (ZIA_SENDER). */
enum class SenderType {
    SENDER,
    RECEIVER,
    ZIA_SENDER,
}
