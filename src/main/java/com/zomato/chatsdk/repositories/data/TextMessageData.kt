package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A text message's payload: the text and its subtype (how it is formatted), if any. */
data class TextMessageData(
    val text: String?,
    val subtype: String? = null,
    /** The message this one answers, if any. */
    val referenceMessageId: String? = null,
) : Serializable
