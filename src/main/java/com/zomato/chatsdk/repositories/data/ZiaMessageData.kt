package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/**
 * A reply to the bot: its text, the body and request body the server is handed back, the items picked, the
 * stored payload, whether it answers a bot message ([isResponse]) and that message's id and time.
 */
data class ZiaMessageData(
    val text: String? = null,
    val body: Any? = null,
    val requestBody: Any? = null,
    val items: List<Any>? = null,
    val payload: String? = null,
    val isResponse: Boolean = false,
    val parentMessageId: String? = null,
    val parentTimestamp: Long? = null,
) : Serializable
