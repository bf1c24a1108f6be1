package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import java.io.Serializable

/** A support ticket the chat was raised as: the PDF it sends into the chat, if any. */
class Ticket(
    val pdfInfo: TicketPdfInfo? = null,
) : Serializable

/** A ticket's PDF: its name, address, metadata and size in bytes. */
data class TicketPdfInfo(
    val name: String? = null,
    val url: String? = null,
    val meta: MediaMetaData? = null,
    val size: Long? = null,
) : Serializable
