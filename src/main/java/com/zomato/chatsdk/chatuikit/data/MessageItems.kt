package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.text.TextData2

// The kinds of message a row of the chat window holds, as the window sends them again when their sending failed.

/** A text message; a bot answer ([interactionData]) is sent again as that answer. */
class TextMessageItem(
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    textData: TextData2? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, textData, deliveryStatus)

/** A picture or video ([type] TO_BE_UPLOADED/TO_BE_DOWNLOADED) or a shared location ([type] LOCATION, its map picture in [mediaData]). */
class MediaMessageItem(
    val type: MediaState,
    val caption: TextData2,
    val mediaMetaData: MediaMetaData? = null,
    val mediaData: MediaMetaData = MediaMetaData(),
    val latitude: Double? = null,
    val longitude: Double? = null,
    /** The file's kind, and whether it is sent as it is (a video already compressed). */
    val sourceInfo: MediaType = MediaType.IMAGE,
    val extraMetaData: Boolean = false,
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, caption, deliveryStatus)

/** Several pictures or videos sent as one message, under one caption. */
class MultiMediaMessageItem(
    val mediaItems: List<MediaItem>?,
    val caption: TextData2? = null,
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, caption, deliveryStatus) {
    /** One file of the message: its metadata and the line describing it. */
    data class MediaItem(
        val mediaMetaData: MediaMetaData?,
        val info: String? = null,
    )
}

/** A voice note: the recording's local path ([audioData]) and length in milliseconds ([recordingInfo]). */
class AudioMessageItem(
    val audioData: String?,
    val recordingInfo: Long? = null,
    val caption: TextData2,
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, caption, deliveryStatus)

/** A PDF: its address or local path, its metadata, the line naming it and its caption. */
class DocumentMessageItem(
    val documentUrl: String?,
    val mediaMetaData: MediaMetaData?,
    val fileNameText: com.zomato.ui.atomiclib.data.text.TextData? = null,
    val caption: TextData2,
    messageId: String? = null,
    messageMeta: ChatMessageMeta? = null,
    deliveryStatus: DeliveryStatus? = null,
) : UploadItem(messageId, messageMeta, caption, deliveryStatus)

/** A bot message; the user's answers linked to it ([UploadItem.linkData]) show while it is the bot's latest. */
class ZiaMessageItem(
    val linkUrl: String?,
    messageId: String? = null,
    textData: TextData2? = null,
) : UploadItem(messageId, null, textData)
