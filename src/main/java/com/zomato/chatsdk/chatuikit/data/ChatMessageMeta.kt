package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

/**
 * Who a chat message is from and what it answers: the sender (kind, client and user id, name and
 * picture), the message id and the bot question it replies to.
 */
data class ChatMessageMeta(
    val owner: SenderType? = null,
    val clientId: Int? = null,
    val userId: String? = null,
    val senderName: TextData2? = null,
    val senderImage: ImageData2? = null,
    val id: String? = null,
    val questionId: String? = null,
)
