package com.zomato.chatsdk.chatuikit.data

/**
 * A ticket reply the user submits: its text and the files attached to it.
 */
data class TicketInputData(
    val text: String?,
    val uris: List<String>?,
)
