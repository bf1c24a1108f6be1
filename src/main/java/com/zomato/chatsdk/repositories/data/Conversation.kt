package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ReplyData
import java.io.Serializable

/** A chat conversation, as a view model listener is told of its change: the pictures sent into it ([items]) and what they go with. */
class Conversation(
    val info: ConversationInfo? = null,
    val items: List<String> = emptyList(),
) : Serializable

/** What pictures sent into a conversation go with: the message they reply to, the unread count, their caption ([id]) and the bot message they answer ([senderId]). */
data class ConversationInfo(
    val meta: ReplyData? = null,
    val count: Int? = null,
    val id: String? = null,
    val senderId: String? = null,
) : Serializable
