/*
 * Builds outgoing ChatMessageData for email messages with attachments and for single media
 * messages. Both set sender type 1, take orderId from the current ChatUtils.conversationId, and
 * pass the caller's message id, timestamp, sender details and client data through unchanged. Email
 * attachments get a MIME type chosen by media type, while a media message gets an upload key from
 * the utils key helpers.
 */
package com.zomato.chatsdk.curator

import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatUserDetails
import com.zomato.chatsdk.repositories.data.EmailMessageContainer
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.MediaItemEntry
import com.zomato.chatsdk.repositories.data.SendingMessageClientData

object MessageFactory {
    /**
     * The caption becomes the email body. Each entry of metaDataList, a null one included, becomes
     * one attachment in the same order.
     */
    fun createEmailMessage(
        metaDataList: List<MediaMetaData?>,
        imageCaption: String,
        messageId: String,
        emailSubject: String?,
        ownerDetails: ChatUserDetails?,
        systemTimestamp: Int?,
        clientData: SendingMessageClientData?
    ) = ChatMessageData(
        data = EmailMessageContainer(
            body = imageCaption,
            attachments = metaDataList.map { data ->
                val type = data?.mediaType
                // Only these four media types get a MIME type; any other type, or a null entry,
                // gets a null MIME type.
                val mediaMimeType = when (type) {
                    MediaType.IMAGE -> "image/jpeg"
                    MediaType.VIDEO -> "video/mp4"
                    MediaType.AUDIO -> "audio/mpeg"
                    MediaType.PDF -> "application/pdf"
                    else -> null
                }

                // The path prefers the remote url, then the local file path, then an empty string.
                // For example, an entry with no url and localFilePath "/x.jpg" gets "/x.jpg".
                MediaItemEntry(
                    data?.fileName,
                    mediaMimeType,
                    data?.url ?: (data?.localFilePath ?: ""),
                    data
                )
            },
            subject = emailSubject
        ),
        senderType = 1,
        subType = "email_message",
        messageId = messageId,
        senderDetails = ownerDetails,
        systemTimeStamp = systemTimestamp,
        clientData = clientData,
        orderId = ChatUtils.conversationId
    )

    /**
     * The path holds the metadata url, or an empty string when there is none. The subtype
     * is always media_message, whatever the mediaType.
     */
    fun createMediaMessage(
        metaData: MediaMetaData,
        stickyText: String?,
        messageId: String,
        caption: String?,
        ownerDetails: ChatUserDetails?,
        errorMsg: String?,
        systemTimestamp: Int?,
        mediaType: MediaType,
        isMediaDownloaded: Boolean,
        clientData: SendingMessageClientData?
    ) =
        ChatMessageData(
            data = MediaItemData(
                path = metaData.url ?: "",
                stickyText = stickyText,
                key = when (mediaType) {
                    // Any type other than IMAGE, including AUDIO or PDF, is treated as video for
                    // both the upload key and the MIME type.
                    MediaType.IMAGE -> com.zomato.chatsdk.utils.ChatUtils.getImageMediaKey(messageId, errorMsg)
                    else -> com.zomato.chatsdk.utils.ChatUtils.getVideoMediaKey(messageId, errorMsg)
                },
                mimeType = when (mediaType) {
                    MediaType.IMAGE -> "image/jpeg"
                    else -> "video/mp4"
                },
                metaData = metaData,
                caption = caption,
                isMediaDownloaded = isMediaDownloaded,
            ),
            senderType = 1,
            subType = "media_message",
            messageId = messageId,
            senderDetails = ownerDetails,
            systemTimeStamp = systemTimestamp,
            clientData = clientData,
            orderId = ChatUtils.conversationId
        )
}
