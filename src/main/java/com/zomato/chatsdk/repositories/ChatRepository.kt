package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.utils.helpers.ExpandCollapseChatWindowData
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.zomato.chatsdk.chatcorekit.network.request.MediaUrlRequest
import com.zomato.chatsdk.chatcorekit.network.request.RestartMode
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.RestartRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSdkConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.request.SendUserMessageRequest
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.repositories.data.ChatUserDetails
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.data.MessageOwnerInfo
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.LocationPayload
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.db.MessagesDao
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils

/**
 * The chat window's data: its API (the "CHAT" server's service and the app's default one), the
 * results of sent messages keyed by message id, the messages the window holds, and the scope its sends run in, which outlives the
 * view model's until [release].
 */
class ChatRepository(
    val chatCoreApiService: ChatCoreApiService,
    val defaultApiService: ChatCoreApiService,
    /** The local store of the conversation's messages; null where none was opened. */
    val chatDao: MessagesDao? = null,
    /** The messages the window holds, by day. */
    val messageStore: MessageStoreImpl = MessageStoreImpl(),
) : ChatSDKBaseRepo() {

    /** The sender each message's snippets were sent by, as the curator registers them. */
    val snippetOwners: MutableMap<SnippetResponseData, MessageOwnerInfo> = HashMap()

    /** Opens the resolved conversation [conversationId] again; the answer is the chat's state, as on the first load. */
    suspend fun restartChat(conversationId: String?, request: RestartRequest, mode: RestartMode): ApiResponse<ChatStateResponse> =
        executeApiCall {
            chatCoreApiService.restartChat(ApiUrlBuilder.buildUrl("user/conversations/$conversationId/restart"), mode.name, request)
        }

    /**
     * The collapsible snippet lists of the window, by the id their show-more button's action carries (the list's
     * own id), with who sent them; the button's taps open and close them.
     */
    val expandCollapseData: HashMap<String, ExpandCollapseChatWindowData> = HashMap()

    fun registerSnippetItems(items: List<SnippetResponseData>?, owner: MessageOwnerInfo) {
        items?.forEach {
            snippetOwners[it] = owner
            val id = it.id
            if (id != null && it.layoutData?.isCollapsible == true) {
                expandCollapseData[id] = ExpandCollapseChatWindowData(owner.ownerType, it)
            }
        }
    }

    val repositoryScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The send of one message, and of a batch of queued messages. */
    var sendMessageJob: Job? = null
    var sendMessagesJob: Job? = null

    /** Each sent message's result (loading, then the server's answer or an error), keyed by its id. */
    val resultLiveData: MutableLiveData<Pair<String?, ApiResponse<ChatSessionResponse>>> = MutableLiveData()

    /** The session's state after the last media message. */
    val chatSummaryLiveData: MutableLiveData<ChatSummaryResponse> = MutableLiveData()

    /**
     * A message's refreshed media address (or the error), paired with the message's id. Every answer posted is handed on
     * (a plain post keeps only the last of those posted before the main thread takes them, losing the others' pictures).
     */
    val mediaUrlLiveData: MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>> = object : MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>>() {
        override fun postValue(value: Pair<String, ApiResponse<MediaUrlResponse>>?) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }
    }

    /** Fetches the address of the file [mediaId] (its upload key) shown for [messageId]; the answer goes to [mediaUrlLiveData]. */
    fun refreshMediaUrl(messageId: String, mediaId: String) {
        repositoryScope.launch(MediaUrlErrorHandler(this, messageId)) { MediaUrlRefreshJob(this@ChatRepository, messageId, mediaId).run() }
    }

    val chatDetailsLiveData: MutableLiveData<ApiResponse<ChatDetailsResponse>> = MutableLiveData()

    /** Who asks for the chat (the flow that opened it), handed to the server with its requests. */
    var requestSource: String? = null

    /** The newest chat id the window has seen, and where the next page of new messages starts. */
    var latestChatId: String? = null
    var newMessageCursor: String? = null

    /** Ids of messages still on their way (sent or uploading) and not yet answered. */
    val loadingMessageIds: MutableSet<String> = HashSet()

    fun updateLoading(messageId: String?, isLoading: Boolean) {
        if (messageId == null) return
        synchronized(loadingMessageIds) {
            if (isLoading) loadingMessageIds.add(messageId) else loadingMessageIds.remove(messageId)
        }
    }

    /** The job media uploads run under: the repository scope's, so they stop with [release]. */
    val uploadJob: Job?
        get() = repositoryScope.coroutineContext[Job]

    /** The job of the media upload under way (a child of [uploadJob]): cancelling it stops that upload alone. */
    var mediaUploadJob: Job? = null

    val mediaUploader: ChatMediaUploader by lazy { ChatMediaUploader(chatCoreApiService) }

    /**
     * Sends a message other than plain text (see [SendMessageRequest]); its result goes to [resultLiveData]
     * under its client message id, as the text path's does.
     */
    suspend fun sendMessage(request: SendMessageRequest): ApiResponse<ChatSessionResponse> {
        val response = executeApiCall {
            chatCoreApiService.sendMessage(ApiUrlBuilder.buildUrl("user/users/sendMessage"), request)
        }
        resultLiveData.postValue(Pair(request.clientMessageId, response))
        return response
    }

    /** Sends a location message of [conversationId]; true when the server took it. */
    suspend fun handleLocation(message: ChatMessageData, conversationId: String): Boolean {
        val location = message.data as? LocationPayload ?: return false
        val response = sendMessage(
            SendMessageRequest(
                listOfMedia = null,
                messageType = "location",
                orderId = conversationId,
                body = location,
                text = MediaUrlRequest(location.address ?: location.placeName),
                clientMessageId = message.messageId ?: "",
                extraPayload = message.extraData,
                listOfItems = null
            )
        )
        return response.data?.status == true
    }

    /**
     * The uploaded files of a message as its request lists them: each chunk's media id with the file's
     * caption, MIME type and metadata, and who the message is from.
     */
    fun buildMediaItems(
        chunks: List<MediaChunk>,
        messageId: String,
        mediaData: List<MediaItemData>,
        conversationId: String,
        senderId: String?,
        retries: Int
    ): List<Any> = chunks.map { chunk ->
        val item = mediaData.firstOrNull { it.key == chunk.key }
        hashMapOf<String, Any?>(
            "media_id" to chunk.mediaId,
            "key" to chunk.key,
            "message_id" to messageId,
            "conversation_id" to conversationId,
            "caption" to item?.caption,
            "mime_type" to item?.mimeType,
            "metadata" to item?.metaData,
            "sender_id" to senderId,
            "retries" to retries
        )
    }

    /** The window items built from the last page of messages, with that page's answer. */
    val chatItemsLiveData: MutableLiveData<Pair<List<ChatWindowItem>, ApiResponse<ChatListResponse>>> = MutableLiveData()

    /** Each fetched page of messages: whether it goes before the ones held (older) or after them, and the answer. */
    val chatListLiveData: MutableLiveData<Pair<Boolean?, ApiResponse<ChatListResponse>>> = MutableLiveData()

    /** Each media message's upload result, keyed by its id. */
    val mediaUploadLiveData: MutableLiveData<Pair<String, ApiResponse<ChatSummaryResponse>>> = MutableLiveData()

    /** The failed messages sent again in one batch, as handed to the queue and then as the server answered. */
    val sentMessagesLiveData: MutableLiveData<Pair<List<UploadItem>, ApiResponse<ChatSessionResponse>>> = MutableLiveData()

    /** The chat's settings (whether it is on, whether it may poll). */
    suspend fun fetchChatConfig(): ApiResponse<ChatSdkConfigResponse> =
        executeApiCall { chatCoreApiService.getChatConfig(ApiUrlBuilder.buildUrl("user/users/config")) }

    /** The state of conversation [conversationId]: its live session and feed; [source] is the flow that opened it. */
    suspend fun fetchChatState(conversationId: String?, source: String?): ApiResponse<ChatStateResponse> =
        executeApiCall { chatCoreApiService.getChatState(ApiUrlBuilder.buildUrl("user/users/state"), conversationId, source) }

    /** The chat window's start-up settings (the window's and the input's). */
    suspend fun fetchInitConfig(): ApiResponse<ChatConfigResponse> =
        executeApiCall { chatCoreApiService.getChatInit(ApiUrlBuilder.buildUrl("user/users/init"), ChatUtils.conversationId) }

    /**
     * A page of conversation [conversationId]'s messages from [cursor] (the newest when null); the answer also goes
     * to [chatListLiveData], placed before the held messages when [isPrepend].
     */
    suspend fun fetchChats(clientId: Int, conversationId: String, isPrepend: Boolean, cursor: String?): ApiResponse<ChatListResponse> {
        val response = executeApiCall {
            chatCoreApiService.getMessages(ApiUrlBuilder.buildUrl("user/users/messages"), conversationId, clientId, cursor)
        }
        response.data?.chatItems?.let { chatDao?.saveMessages(clientId, ChatUtils.getUserId(), conversationId, it) }
        chatListLiveData.postValue(Pair(isPrepend, response))
        return response
    }

    /** A poll for the messages after [cursor]; new ones are appended to the window's. */
    suspend fun fetchMessageForPolling(clientId: Int, conversationId: String, cursor: String?): ApiResponse<ChatListResponse?> {
        val response = fetchChats(clientId, conversationId, false, cursor)
        response.data?.chatItems?.lastOrNull()?.chatId?.let { newMessageCursor = it }
        return ApiResponse(response.status, response.data, response.message, response.metadata)
    }

    /** The user's chat settings for conversation [conversationId]; [callerName] is the flow asking. */
    suspend fun fetchUserConfig(clientId: Int, conversationId: String, isLoading: Boolean, callerName: String?): ApiResponse<ChatStateResponse> =
        executeApiCall {
            chatCoreApiService.getChatState(ApiUrlBuilder.buildUrl("user/users/userConfig"), conversationId, callerName)
        }

    /** The broker the chat's live updates come from, and its sign-in. */
    suspend fun fetchMqttConfig(): ApiResponse<PubSubConfigResponse> =
        executeApiCall { chatCoreApiService.getPubSubConfig(ApiUrlBuilder.buildUrl("user/pubsubconfig")) }

    /** Sends the window's buffered events ([request]: the session's id to each event's payloads). */
    suspend fun syncEventBuffer(request: Map<String, Any>) {
        executeApiCall { chatCoreApiService.syncEvents(ApiUrlBuilder.buildUrl("user/users/events"), request) }
    }

    /** Sends an action of the window back to the chat server; the answer is the chat's state after it. */
    suspend fun sendAction(conversationId: String?, content: ChatActionContent): ApiResponse<ChatStateResponse> =
        executeApiCall { chatCoreApiService.sendAction(ApiUrlBuilder.buildUrl("user/users/action"), conversationId, content) }

    /** A queued message is about to go out: it is marked on its way until its result comes. */
    fun prepareMessageForSending(
        message: ChatMessageData,
        clientId: Int,
        conversationId: String,
        sessionId: String?,
        senderInfo: ChatUserDetails?,
        clientData: String?
    ) {
        updateLoading(message.messageId, true)
    }

    /**
     * Sends a text message outside the queue (a new text sent with failed ones): its result goes to [resultLiveData]
     * as a queued message's does.
     */
    fun sendMessage(
        messageData: ChatMessageData,
        clientId: Int,
        conversationId: String,
        mqttClientId: String?,
        subject: String?,
        chatSessionId: String?
    ) {
        prepareMessageForSending(messageData, clientId, conversationId, chatSessionId, messageData.senderDetails, messageData.clientData?.clientData)
        sendMessageJob = repositoryScope.launch(SendMessageExceptionHandler(this, messageData)) {
            SendUserMessageRequestCoroutine(this@ChatRepository, messageData, conversationId).invoke(this)
        }
    }

    /** Sends the failed [messages] again, one request each, in order; the answers go to [sentMessagesLiveData]. */
    suspend fun sendMessagesTask(messages: List<UploadItem>, conversationId: String, requests: List<SendUserMessageRequest>) {
        var last: ApiResponse<ChatSessionResponse> = ApiResponse.getChatSentResponse()
        requests.forEach { request ->
            last = executeApiCall { chatCoreApiService.sendUserMessageRequest(ApiUrlBuilder.buildUrl("user/users/sendMessage"), request) }
            val result = Pair(request.internalId, last)
            Handler(Looper.getMainLooper()).post { resultLiveData.value = result }
        }
        sentMessagesLiveData.postValue(Pair(messages, last))
    }

    /** The batch of [messages] could not be sent: they are reported failed. */
    fun onSendMessagesFailed(messages: List<UploadItem>, throwable: Throwable) {
        sentMessagesLiveData.postValue(Pair(messages, ApiResponse.error(throwable.toString())))
    }

    /** Stores the chat id the server gave a message. */
    fun saveMessageState(messageId: String, chatId: String) {
        chatDao?.saveMessageState(messageId, chatId)
    }

    /** Drops the stored messages saved before [timeMillis]. */
    fun deleteMessagesOlderThan(timeMillis: Long) {
        chatDao?.deleteMessagesOlderThan(timeMillis)
    }

    /** Stops every send still running; the view model calls it when it is cleared. */
    fun release() {
        repositoryScope.cancel()
    }
}
