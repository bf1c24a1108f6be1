package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

// The message bodies a ChatItemContent carries, one per content type (ChatItemContentDeserializer picks them).

/** A plain text message. */
data class TextMessageBody(
    @SerializedName("text") val text: String? = null,
) : Serializable

/** A picture: its address, size, upload key and caption. */
data class ImageMessageBody(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("caption") val caption: String? = null,
) : Serializable

/** A video: its address, size, upload key, caption and length. */
data class VideoMessageBody(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("media_info") val mediaInfo: MessageMediaInfo? = null,
) : Serializable

/** A voice note: its address, upload key, caption and length. */
data class AudioMessageBody(
    @SerializedName("url") val url: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("media_info") val mediaInfo: MessageMediaInfo? = null,
) : Serializable

/** A document: its address, upload key, caption, name and size. */
data class DocumentMessageBody(
    @SerializedName("url") val url: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("document_info") val documentInfo: DocumentInfo? = null,
    @SerializedName("metadata") val metadata: DocumentMetadata? = null,
) : Serializable

/** An email: its body ([contentType] "text/plain" or "text/html") and attachments. */
data class EmailMessageData(
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("items") val items: List<EmailAttachment>? = null,
) : Serializable

/** A shared location: the map picture's address, the point and a caption. */
data class LocationMessageBody(
    @SerializedName("url") val url: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("caption") val caption: String? = null,
) : Serializable

/** A session line (a chat started, an agent joined). */
data class SessionMessageBody(
    @SerializedName("text") val text: String? = null,
) : Serializable

/** A system line: its text, else the time it stands for (millis). */
data class SystemMessageBody(
    @SerializedName("text") val text: String? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
) : Serializable

/** Snippets of the UI kit shown as a message. */
data class SnippetMessageBody(
    @SerializedName("items") val items: List<SnippetResponseData>? = null,
) : Serializable

/** A body type this SDK cannot show. */
class UnSupportedBubbleType : Serializable

/** A media file's length (millis). */
data class MessageMediaInfo(
    @SerializedName("duration") val duration: Long? = null,
) : Serializable

/** A document's file name. */
data class DocumentInfo(
    @SerializedName("name") val name: String? = null,
) : Serializable

/** A document's size in bytes. */
data class DocumentMetadata(
    @SerializedName("size") val size: Long? = null,
) : Serializable

/** One attachment of an email: its kind ("image", "video", "pdf", other), name, address, upload key and length. */
data class EmailAttachment(
    @SerializedName("type") val type: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("media_info") val mediaInfo: MessageMediaInfo? = null,
) : Serializable

/** One reader of a message. */
data class MessageReader(
    @SerializedName("client_id") val clientId: Number? = null,
    @SerializedName("user_id") val userId: String? = null,
) : Serializable

/** Who has read a message. */
data class MessageReadInfo(
    @SerializedName("readers") val readers: List<MessageReader>? = null,
) : Serializable

/** How the server asks a bubble to look: its border and highlight colours and a status icon. */
data class ChatItemUiConfig(
    @SerializedName("border_color") val borderColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @SerializedName("highlight_color") val highlightColor: com.zomato.ui.atomiclib.data.ColorData? = null,
    @SerializedName("status_icon") val statusIcon: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable
