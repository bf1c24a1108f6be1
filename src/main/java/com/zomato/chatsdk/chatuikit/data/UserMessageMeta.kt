package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody

/** What a bot reply the user sends answers: when it was sent, the bot message, whether it is a quick reply, and the request body. */
data class UserMessageMeta(
    val clientTimestamp: Long,
    val parentDataInternalMessageId: String,
    val isQuickReply: Boolean,
    val commonMetaData: ChatRequestBody?,
)
