package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.polling.PollingManager
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.MessageOwner
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKStatusType
import com.zomato.chatsdk.chatuikit.data.MessageSenderType
import com.zomato.chatsdk.chatuikit.data.ChatLinkData
import com.zomato.chatsdk.chatuikit.data.ChatMessage
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.curator.MessageFactory
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.LocationPayload
import com.zomato.chatsdk.repositories.data.LocationPoint
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.chatsdk.chatuikit.data.CompressionRequest
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayDeque
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope

/**
 * Builds outgoing chat messages, shows them at once, and queues their payloads in pendingMessages
 * to be sent.
 */
class ChatSDKMainActivityVM() : ViewModel(), CoroutineScope, ChatActionCallbacks, PollingManager.PollingCallback, ChatEventCallbacks {

    var clientData: SendingMessageClientData? = null
    var isChatSessionActive = false
    val curator: ChatMessageCurator
    val initResponseLiveData: MutableLiveData<ApiResponse<ChatStateResponse>>
    val errorLiveData: MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>>
    val pendingMessageIds: HashSet<String>
    val pendingMessages: ArrayDeque<ChatMessageData>
    val videoCompressionHelper: Lazy<VideoCompressionHelper>
    val messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>>
    val unreadCountLiveData: MutableLiveData<Int>
    val initData: ChatSDKMainActivityInitData?

    fun sendMediaMessage(
        messageTrackingData: MediaMetaData,
        caption: String?,
        messageId: String,
        replyMeta: ChatMessageMeta?,
        url: String?,
        bulkMessageCount: Int?,
        mediaType: MediaType,
        skipCompression: Boolean
    ) {
        // Only IMAGE gets an image key. Every other media type gets a video key.
        val zSnippetData = when (mediaType) {
            MediaType.IMAGE -> {
                ChatUtils.getImageMediaKey(messageId, initData?.chatId)
            }

            else -> {
                ChatUtils.getVideoMediaKey(messageId, initData?.chatId)
            }
        }
        // This changes the caller's MediaMetaData object, so the same key ends up on both the
        // displayed item and the queued payload.
        messageTrackingData.mediaKey = zSnippetData
        val senderData = clientData
        val createdAtMillis = System.currentTimeMillis()
        // Comparing with false means a missing config or an unset flag counts as enabled.
        val sendToGptKey = ChatConstants.config?.isSendToGptEnabled != false
        val showFeedbackKeys = ChatConstants.config?.isFeedbackEnabled != false
        // A null or blank sender name gives no name at all, not an empty label.
        val senderName = if (!senderData?.senderName.isNullOrBlank()) {
            TextData2(text = senderData?.senderName, color = ChatColors.getSenderNameColor())
        } else null

        // In chat_v2 the sender name and image come from the user details instead of clientData,
        // and the feedback disclaimer is hidden.
        val isChatV2Variant = ChatConstants.config?.chatVariant == "chat_v2"
        // Despite its name, this holds the user image URL. It is null outside chat_v2, which
        // leaves senderImage null.
        val accountId = if (isChatV2Variant) ChatCoreUtils.getUserDetails().getUserImageUrl() else null

        val message = ChatMessage(
            media = ImageData2(url = messageTrackingData.filePath ?: "",
                width = messageTrackingData.width,
                height = messageTrackingData.height,
                uniqueKey = zSnippetData),
            status = ChatSDKStatusType.TO_BE_UPLOADED,
            bottomText = TextData2(text = caption, color = ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
            bubbleColor = ChatColors.getBubbleColor(),
            isSent = (caption ?: "").length <= 512,
            clientId = messageId,
            quickReplies = null,
            sender = MessageOwner(
                senderType = if (url != null && url.isNotEmpty()) MessageSenderType.ZIA_SENDER else MessageSenderType.SENDER,
                senderId = ChatCoreUtils.getUserDetails().getClientId(),
                accountId = ChatCoreUtils.getUserDetails().getUserId(),
                senderNameData = if (isChatV2Variant) TextData2(ChatCoreUtils.getUserDetails().getUserName()) else senderName,
                senderImage = accountId?.let { ImageData2(it) }
            ),
            messageMeta = replyMeta,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
            timeStamp = TextData2(text = TimeFormatter.formatTime(createdAtMillis), color = ChatConstants.chatTheme?.messageTheme?.senderTheme?.timestampColor, minLines = 1, maxLines = 2),
            createdAt = createdAtMillis,
            mediaMetaData = messageTrackingData,
            sliceType = null,
            linkData = url?.let { ChatLinkData(0L, it, false, "") },
            bgColorData = ChatColors.getMediaBackgroundColor(),
            mediaKey = zSnippetData,
            mediaType = mediaType,
            skipCompression = skipCompression,
            timestampRight = ChatColors.getTimestampRightColor(),
            showDisclaimer = showFeedbackKeys && !isChatV2Variant,
            showGptDisclaimer = sendToGptKey,
            sendToGPTConfig = isChatV2Variant,
            zomatoAgentName = senderName
        )
        // The message is added to the window before anything is sent, starting in the SENDING
        // state.
        messagesLiveData.m(Pair(true, curator.buildWindowItems(ChatWindowItem(message))))

        // A null count leaves the unread count as it is.
        bulkMessageCount?.apply {
            unreadCountLiveData.m(this)
        }

        // Videos that still need compression go through the compression queue first
        if (mediaType == MediaType.VIDEO && !skipCompression) {
            // The helper is lazy, so it is created the first time a video needs compression.
            val helper = videoCompressionHelper.value
            helper.compressionQueue.add(CompressionRequest(zSnippetData, messageTrackingData, messageId))
            // Processing starts only when the helper is idle, so one compression runs at a time
            // and later requests wait in compressionQueue.
            if (!helper.isCompressing) {
                helper.processNext()
            }
            return
        }

        // New messages are added at the tail, so queued messages go out in the order they were
        // added.
        pendingMessages.add(
            MessageFactory.createMediaMessage(
                media = messageTrackingData,
                caption = caption,
                clientId = messageId,
                url = url,
                replyMeta = replyMeta?.let { ChatMessageCurator.toReplyData(it) },
                sessionId = initData?.chatId,
                bulkMessageCount = bulkMessageCount,
                mediaType = mediaType,
                skipCompression = skipCompression,
                clientData = clientData
            )
        )
        // With an active session the message just waits in the queue, and nothing here starts the
        // next send.
        if (!isChatSessionActive) processNextPendingMessage()
    }

    fun sendLocationMessage(
        location: LocationPoint,
        caption: String,
        replyMeta: ChatMessageMeta?,
        bulkMessageCount: Int?
    ) {
        // Unlike media messages, which use the id passed in by the caller, a location message
        // creates its own client id.
        val clientId = ChatUtils.generateMessageId()
        val senderData = clientData
        val createdAtMillis = System.currentTimeMillis()
        val sendToGptKey = ChatConstants.config?.isSendToGptEnabled != false
        val showFeedbackKeys = ChatConstants.config?.isFeedbackEnabled != false
        val senderName = if (!senderData?.senderName.isNullOrBlank()) {
            TextData2(text = senderData?.senderName, color = ChatColors.getSenderNameColor())
        } else null

        val isChatV2Variant = ChatConstants.config?.chatVariant == "chat_v2"
        val accountId = if (isChatV2Variant) ChatCoreUtils.getUserDetails().getUserImageUrl() else null

        val message = ChatMessage(
            media = ImageData2(location.imageUrl),
            status = ChatSDKStatusType.LOCATION,
            isLocationMessage = true,
            bottomText = TextData2(text = caption, color = ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
            bubbleColor = ChatColors.getBubbleColor(),
            isSent = caption.length <= 512,
            clientId = clientId,
            quickReplies = null,
            sender = MessageOwner(
                senderType = MessageSenderType.SENDER,
                senderId = ChatCoreUtils.getUserDetails().getClientId(),
                accountId = ChatCoreUtils.getUserDetails().getUserId(),
                senderNameData = if (isChatV2Variant) TextData2(ChatCoreUtils.getUserDetails().getUserName()) else senderName,
                senderImage = accountId?.let { ImageData2(it) }
            ),
            messageMeta = replyMeta,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
            timeStamp = TextData2(text = TimeFormatter.formatTime(createdAtMillis), color = ChatConstants.chatTheme?.messageTheme?.senderTheme?.timestampColor, minLines = 1, maxLines = 2),
            createdAt = createdAtMillis,
            mediaMetaData = null,
            sliceType = null,
            linkData = null,
            latitude = location.latitude,
            longitude = location.longitude,
            bgColorData = ChatColors.getMediaBackgroundColor(),
            mediaType = MediaType.IMAGE,
            timestampRight = ChatColors.getTimestampRightColor(),
            showDisclaimer = showFeedbackKeys && !isChatV2Variant,
            showGptDisclaimer = sendToGptKey,
            sendToGPTConfig = isChatV2Variant,
            zomatoAgentName = senderName
        )
        messagesLiveData.m(Pair(true, curator.buildWindowItems(ChatWindowItem(message))))

        bulkMessageCount?.apply {
            unreadCountLiveData.m(this)
        }

        // The image URL also serves as the location id, and the caption is sent as the address.
        pendingMessages.add(
            ChatMessageData(
                location = LocationPayload(
                    locationId = location.imageUrl,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    address = caption,
                    placeName = null
                ),
                clientRequestId = clientId,
                replyMeta = replyMeta?.let { ChatMessageCurator.toReplyData(it) },
                contentType = 1,
                type = "location",
                bulkMessageCount = bulkMessageCount,
                clientData = clientData,
                senderImageUrl = ChatCoreUtils.getUserDetails().getUserImageUrl()
            )
        )
        // As with media, a new send starts only when no session is active.
        if (!isChatSessionActive) processNextPendingMessage()
    }

    override fun markMessageFailed(messageId: String) {
        // Every failure reported this way carries the same generic error, identified only by the
        // message id.
        errorLiveData.j(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
    }
}
