package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta

/** A message the user typed, as its attachments are sent with it: its text, the message it replies to and its typing delay and entity. */
data class MessageRequestData(
    val text: String?,
    val messageMeta: ChatMessageMeta?,
    val typingDelay: Int?,
    val webEngageEntity: String?,
) {
    companion object {
        /** [data] carrying [text] instead of its own. */
        @JvmStatic
        fun copyWithText(data: MessageRequestData, text: String?): MessageRequestData = data.copy(text = text)
    }
}

/** Pictures or videos to send as one chat message, with the message they go with. */
data class ItemsMessageRequest(
    val items: List<ChatItem>,
    val body: MessageRequestData,
)

/** A document to send, with the message it goes with. */
data class DocumentMessageRequest(
    val document: PdfSelectData,
    val body: MessageRequestData,
)
