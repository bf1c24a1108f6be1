package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

/** One chat message as the server sends it (in a page of messages or an MQTT event): its ids, time, delivery state and sender,
 * its body ([content]), the look the server asks for, its button or alert, the message it replies to, its readers and its media files. */
data class ChatItemResponse(
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("internal_message_id") val internalMessageId: String? = null,
    @SerializedName("chat_id") val chatId: String? = null,
    @SerializedName("timestamp") val timestamp: Number? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sender_info") val senderInfo: ChatSenderInfo? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("content") val content: ChatItemContent? = null,
    @SerializedName("ui_config") val uiConfig: ChatItemUiConfig? = null,
    @SerializedName("button_container") val buttonContainer: ButtonResponse? = null,
    @SerializedName("alert_data") val alertData: AlertData? = null,
    @SerializedName("replied_message") val repliedMessage: ChatItemResponse? = null,
    @SerializedName("read_info") val readInfo: MessageReadInfo? = null,
    @SerializedName("upload_items") val uploadItems: ChatUploadItems? = null,
) : Serializable

/** The media files a message carries. */
data class ChatUploadItems(
    @SerializedName("items") val items: List<MediaMetaData>? = null,
) : Serializable
