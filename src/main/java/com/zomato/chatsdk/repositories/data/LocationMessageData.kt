package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** A location message as stored: its caption, map picture, coordinates, and the bot message it answers (id and time) if any. */
data class LocationMessageData(
    val caption: String? = null,
    val imageUrl: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val parentMessageId: String? = null,
    val parentTimestamp: Long? = null,
) : Serializable
