package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * An email message's payload: its body, the files attached, its subject, and the bot message it answers
 * (its id and time) if any.
 */
data class EmailMessageContainer(
    val body: String? = null,
    val attachments: List<MediaItemEntry>? = null,
    val subject: String? = null,
    val parentMessageId: String? = null,
    val parentTimestamp: Long? = null,
) : Serializable
