package com.zomato.chatsdk.viewmodels

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.request.ReceiverRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendUserMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.polling.Poller
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.ChatLinkData
import com.zomato.chatsdk.chatuikit.data.ChatMessageItem
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.FileMessageItem
import com.zomato.chatsdk.chatuikit.data.MessageOwner
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.PdfSelectData
import com.zomato.chatsdk.repositories.data.SendMessageParams
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatMediaUtils
import com.zomato.chatsdk.utils.ChatThemeHelper
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds one chat screen's state and acts as the callback target for chat events, chat actions and
 * polling.
 */
class ChatSDKMainActivityVM : ViewModel(), CoroutineScope, ChatEventCallbacks, Poller.PollingCallback, ChatActionCallbacks {

    val chatRepository: ChatRepository
    val curator: ChatMessageCurator
    var clientData: SendingMessageClientData? = null

    val mqttClient: MqttSubscriber
    val chatResponse: ChatResponse
    val errorStateBannerVM: ErrorStateBannerVMImpl
    val chatStateHelper: ChatStateHelper
    val initData: ChatSDKMainActivityInitData?

    val initResponseLiveData = MutableLiveData<ApiResponse<ChatStateResponse?>>()
    val pollingResponseLiveData = MutableLiveData<ApiResponse<ChatListResponse?>>()
    val chatSummaryState = MutableLiveData<ChatSessionPubSubChannel?>()

    var pollJob: Job? = null
    var refreshJob: Job? = null
    /**
     * While true, queued media messages are not flushed at enqueue time and stay in
     * pendingMessages.
     */
    var isChatSessionActive: Boolean = false

    val pendingMessageIds = HashSet<String>()
    /**
     * FIFO queue, so queued messages keep the order in which they were added.
     */
    val pendingMessages = ArrayDeque<ChatMessageData>()

    val feedItemsState: MutableLiveData<Pair<Int, List<UniversalRvData>>> = MutableLiveData()

    val messagesLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>?>>()
    val unreadCountLiveData = MutableLiveData<Int>()

    fun sendMessages(messages: MutableList<ChatMessageItem>, item: SendMessageParams? = null) {
        // Check if the device is connected to the internet
        if (!ChatActionRouter.isConnected()) {
            // If not connected, nothing is sent
            return
        }
        // An empty list also drops the optional item, so a caller cannot send just the item with
        // an empty list.
        if (messages.isEmpty()) return
        var currentMessage: ChatMessageItem? = null
        item?.let { messageItem ->
            val sendingMessage = curator.createSendingMessage(
                messageItem.text,
                messageItem.internalId,
                messageItem.replyData,
                clientData
            )
            // Kept so the same sending message is appended to the batch below.
            currentMessage = sendingMessage
            // The message is shown as sending before any network call, so the user sees it right
            // away.
            messagesLiveData.value = Pair(
                true,
                curator.buildWindowItems(ChatWindowItem(data = sendingMessage))
            )
            messageItem.unreadCount?.let { unreadCountLiveData.value = it.toInt() }
            // Without a conversation id, this send still runs with an empty-string conversation
            // id, but the batch below is skipped.
            chatRepository.sendMessage(
                messageData = ChatMessageData(
                    textMessageData = TextMessageData(
                        messageItem.text,
                        messageItem.textFormat
                    ),
                    internalId = messageItem.internalId,
                    replyrequest = messageItem.replyData?.let { ChatMessageCurator.toRepoReply(it) },
                    quoteType = 1,
                    productType = "text_message",
                    mediaObjectsCount = messageItem.unreadCount,
                    chatAttributes = messageItem.chatAttributes),
                clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                conversationId = initData?.conversationId ?: "",
                mqttClientId = ChatUtils.getMqttClientId(),
                subject = ChatUtils.getUserData().userImageUrl,
                chatSessionId = if (ChatConstants.chatConfig?.chatVersion == "chat_v2") ChatUtils.getUserData().userName else clientData?.chatSessionId
            )
        }

        // The batch is built and sent only when a conversation id exists.
        initData?.conversationId?.let { conversationId ->
            currentMessage?.let { msg ->
                messages.add(msg)
            }

            // One request per message, in list order.
            val sendUserMessageRequestDataList = ArrayList<SendUserMessageRequest>()
            messages.forEach { message ->
                (message as? ChatMessageItem)?.let {
                    sendUserMessageRequestDataList.add(
                        SendUserMessageRequest(
                            conversationId = conversationId,
                            text = message.textData.text ?: "",
                            internalId = message.internalId,
                            replyReceiver = message.replyData?.replyMessageId?.let { ReceiverRequest(senderType = it) },
                        )
                    )
                }
            }

            // Posted before the network job starts, so observers see the messages as sent before
            // the request finishes.
            chatRepository.sentMessagesLiveData.postValue(Pair(messages, ApiResponse.getChatSentResponse()))
            // The job is stored on the repository, and any throw inside it goes to
            // onSendMessagesFailed with the same message list.
            chatRepository.sendMessagesJob = chatRepository.coroutineScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    chatRepository.onSendMessagesFailed(messages, throwable)
                }
            ) {
                chatRepository.sendMessagesTask(messages, conversationId, sendUserMessageRequestDataList)
            }
        }
    }

    /**
     * Returns null when there is no conversation id; no request is made then.
     */
    @Throws(ChatSdkInitializationException::class)
    override suspend fun callGetMessageForPolling(): ApiResponse<ChatListResponse?>? {
        val conversationId = initData?.conversationId
        if (conversationId == null) {
            AnalyticsTracker.logEvent(
                "GET_MESSAGE_POLLER_NULL_PARAMS_RECEIVED", mapOf(
                    "conversationId" to initData?.conversationId.toString(),
                    "newMessagePaginationInternalMessageId" to chatRepository.newMessageCursor.toString(),
                    "isInitialProcessingDone" to isNetworkAvailable().toString(),
                    "internetStatus" to (try {
                        // Connectivity is checked here only for the log event; any exception is
                        // logged and reported as "false".
                        val manager = ChatSdkInitializer.requireApplication()
                            .getSystemService("connectivity") as? ConnectivityManager
                        val activeNetworkInfo = manager?.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected
                    } catch (e: Exception) {
                        AnalyticsTracker.logException(e, true)
                        false
                    }).toString()
            ))
            return null
        }
        val pollingResponse = chatRepository.fetchMessageForPolling(
            clientId = ChatUtils.getUserData().clientId,
            conversationId = conversationId,
            cursor = chatRepository.newMessageCursor
        )
        // On success the poll job is cancelled and MQTT is signalled as connected, so polling
        // gives way to push delivery.
        if (pollingResponse.status == ResponseStatus.SUCCESS) {
            pollJob?.cancel(null)
            refreshJob = viewModelScope.launch {
                mqttClient.onMessagingConnected()
            }
        } else {
            if (com.google.android.play.core.appupdate.c_2.X()) {
                if (!com.google.android.play.core.appupdate.c_2.X()) {
                    return pollingResponse
                }
                // An error code of -1 returns without restarting polling.
                if (pollingResponse.errorResponse?.getErrorCode()?.toInt() == -1) {
                    return pollingResponse
                }
            }
            // Any other failure restarts polling.
            startPolling()
        }
        return pollingResponse
    }

    fun sendImagesWithCaption(replyData: ReplyData?, unreadCount: Int?, imageCaption: String, botMessageId: String?, list: List<*>?) {
        // Any exception is logged by this handler instead of being thrown further.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            AnalyticsTracker.logException(throwable, true)
        }) {
            processAndSendImages(list, imageCaption, replyData, botMessageId, unreadCount)
        }
    }

    fun sendImages(replyData: ReplyData?, unreadCount: Int?, caption: String?, botMessageId: String?, imageList: List<*>) {
        viewModelScope.launch(Dispatchers.Main) {
            processAndSendImages(imageList, caption, replyData, botMessageId, unreadCount)
        }
    }

    fun sendPdfMessage(pdfSelectData: PdfSelectData, caption: String, botMessageId: String?, replyData: ReplyData?, unreadCount: Int?) {
        // This id links the displayed item to its queued message, and the media key comes from it
        // plus the conversation id.
        val internalId = ChatMediaUtils.generateInternalId()
        val mediaKey = ChatMediaUtils.getMediaKey(internalId, initData?.conversationId)
        val sendingClientData = clientData
        val currentTimeMillis = System.currentTimeMillis()
        // A missing config or flag counts as true, because only an explicit false turns the
        // feature off.
        val showMediaDownload = ChatConstants.chatConfig?.showMediaDownload != false
        val showReadStatus = ChatConstants.chatConfig?.showReadStatus != false
        // A sender name is shown only when the session id is not blank.
        val senderNameText = if (!sendingClientData?.chatSessionId.isNullOrBlank()) {
            TextData2(sendingClientData?.chatSessionId, ChatThemeHelper.getSenderNameColor())
        } else {
            null
        }
        val isChatV2 = ChatConstants.chatConfig?.chatVersion == "chat_v2"
        // The avatar URL is used only in chat_v2.
        val userImageUrl = if (isChatV2) ChatUtils.getUserData().userImageUrl else null
        val captionText = TextData2(caption, ChatThemeHelper.getMessageTextColor(), maxLines = 1, textAlignment = 2)
        val captionBackgroundColor = ChatThemeHelper.getMediaCaptionBgColor()
        // Captions longer than 512 characters are shown collapsed
        val isCaptionWithinLimit = caption.length <= 512
        // Any non-empty bot message id marks the message as a reply to the bot.
        val owner = if (!botMessageId.isNullOrEmpty()) MessageOwner.ZIA_SENDER else MessageOwner.SENDER
        val meta = ChatMessageMeta(
            owner,
            ChatUtils.getUserData().clientId,
            ChatUtils.getUserData().userId,
            senderName = if (isChatV2) TextData2(ChatUtils.getUserData().userName) else senderNameText,
            senderImage = userImageUrl?.let { ImageData2(it) }
        )
        val deliveryStatus = DeliveryStatus.SENDING
        val deliveryStatusColor = ChatThemeHelper.getDeliveryStatusColor(deliveryStatus)
        val timestampText = TextData2(
            TimeFormatter.formatTime(currentTimeMillis),
            ChatConstants.chatTheme?.messageTheme?.timestampTheme?.textColor,
            maxLines = 1,
            textAlignment = 2
        )
        // Link data is created for any non-null bot message id, including an empty one, even
        // though such a message is then owned by SENDER.
        val linkData = botMessageId?.let { ChatLinkData(0L, it, false, "") }
        val message = FileMessageItem(
            pdfSelectData.uri ?: "",
            captionText,
            captionBackgroundColor,
            isCaptionWithinLimit,
            replyData = replyData,
            deliveryStatus = deliveryStatus,
            deliveryStatusColor = deliveryStatusColor,
            errorText = null,
            linkData = linkData,
            internalId = internalId,
            messageId = null,
            meta = meta,
            timestampText = timestampText,
            timestamp = currentTimeMillis,
            backgroundColor = ChatThemeHelper.getBubbleBackgroundColor(),
            mediaKey = mediaKey,
            isUploaded = false,
            uploadProgress = null,
            fileIcon = ChatConstants.attachmentConfig.pdfIcon,
            fileInfoText = pdfSelectData.fileDetails,
            mediaMetaData = pdfSelectData.mediaMetaData,
            fileInfoColor = ChatThemeHelper.getFileInfoTextColor(),
            showStatus = showReadStatus && !isChatV2,
            showDownload = showMediaDownload,
            isChatV2 = isChatV2,
            senderNameText = senderNameText
        )
        // The message is shown as sending before it is queued or uploaded.
        messagesLiveData.value = Pair(true, curator.buildWindowItems(ChatWindowItem(data = message)))
        unreadCount?.let { unreadCountLiveData.value = it }
        pendingMessages.add(
            ChatMessageData(
                textMessageData = MediaItemData(
                    pdfSelectData.uri,
                    caption,
                    ChatMediaUtils.getMediaKey(internalId, initData?.conversationId),
                    "application/pdf",
                    pdfSelectData.mediaMetaData,
                    botMessageId
                ),
                internalId = internalId,
                replyrequest = replyData?.let { ChatMessageCurator.toRepoReply(it) },
                quoteType = 1,
                productType = "media_message",
                mediaObjectsCount = unreadCount,
                clientData = clientData,
                sendType = ChatUtils.getUserData().userImageUrl
            )
        )
        // Sent right away only when no session is active; otherwise the message waits in
        // pendingMessages.
        if (!isChatSessionActive) {
            sendPendingMessages()
        }
    }

    companion object
}
