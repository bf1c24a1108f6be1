package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

/**
 * A new text sent together with the failed messages being sent again: its text and id, the message it replies
 * to, the unread count to show, its format and the attributes it carries.
 */
data class SendMessageParams(
    val text: String,
    val internalId: String,
    val replyData: ReplyData? = null,
    val unreadCount: Int? = null,
    val textFormat: String? = null,
    val chatAttributes: HashMap<String, Any>? = null,
) : Serializable
