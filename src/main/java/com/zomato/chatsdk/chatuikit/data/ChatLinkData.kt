package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** The bot message a sent message is linked to: its id and url, whether it was opened, and its text. */
data class ChatLinkData(
    val id: Long,
    val url: String,
    val isOpened: Boolean,
    val text: String,
) : Serializable
