package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * One message the chat window queues to send: its payload ([TextMessageData], [MediaItemData], [LocationPayload] or a
 * bot reply's payload), the client's id for it, the message it replies to, who sends it (and the user it names, [senderDetails]) and its kind ([subType]:
 * "text_message", "media_message", "location", "zia_message"), with what else the send carries. [retryCount] counts
 * the sends tried so far.
 */
data class ChatMessageData(
    val data: Any?,
    val messageId: String?,
    val replyData: ReplyEntity? = null,
    val senderType: Int = 1,
    val subType: String,
    val clientData: SendingMessageClientData? = null,
    val systemTimeStamp: Int? = null,
    val orderId: String? = null,
    val position: Int? = null,
    val extraData: HashMap<String, Any>? = null,
    val unreadCount: Int? = null,
    val senderImageUrl: String? = null,
    var retryCount: Int = 0,
    val senderDetails: ChatUserDetails? = null,
    /** Where the message's send stands, as the server is told (a cancelled upload is sent at 1); null for a plain send. */
    val stage: Int? = null,
) : Serializable
