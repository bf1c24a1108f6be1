package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * A message the user sent that has not reached the server, kept so the window can show it again as failed: its id and
 * kind ("text_message", "media_message", "zia_message", "email_message", "location"), its payload as JSON (the kind's
 * data class), the reply and sender client data as JSON, and the sender.
 */
data class PendingMessageEntity(
    val messageId: String,
    val messageType: String?,
    val payload: String?,
    val replyJson: String? = null,
    val clientDataJson: String? = null,
    val senderName: String? = null,
    val senderImageUrl: String? = null,
    val clientId: Int? = null,
    val userId: String? = null,
    val timestamp: Long,
) : Serializable
