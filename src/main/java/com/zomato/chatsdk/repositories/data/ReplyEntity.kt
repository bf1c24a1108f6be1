package com.zomato.chatsdk.repositories.data

import java.io.Serializable

/** The message a sent message replies to, flattened for the request and for storage: its id, text, picture, icon and owner. */
data class ReplyEntity(
    val internalMessageId: String?,
    val text: String?,
    val imageUrl: String?,
    val iconCode: String?,
    val ownerName: String?,
    val ownerId: String?,
    val ownerClientId: Int?,
) : Serializable
