package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.linkedin.android.litr.b_2
import com.zomato.chatsdk.chatcorekit.mqtt.ChatMqttEvent
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessagesResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaStatusResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.PendingMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.polling.PollingManager
import com.zomato.chatsdk.chatcorekit.tracking.ChatSdkLogger
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.data.ChatWindowItemData
import com.zomato.chatsdk.chatuikit.data.ImageMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MessageStatusData
import com.zomato.chatsdk.chatuikit.data.TypingUserData
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ChatActionRequest
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.helpers.ChatConfigParser
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.commons.events.EventBus
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayDeque
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ChatSDKMainActivityVM constructor(
    repo: ChatRepository,
    curator: ChatMessageCurator,
    subscriber: MqttSubscriber,
    config: ChatConfigResponse?
) : ViewModel(), CoroutineScope, ChatEventCallbacks, PollingManager.PollingCallback, ChatActionCallbacks {

    var fetchJob: Job? = null
    var compressionJob: Job? = null
    var transcoder: b_2? = null
    var isCompressingVideo = false

    val curator: ChatMessageCurator = curator
    val chatRepository: ChatRepository = repo
    val mqttClient: MqttSubscriber = subscriber
    val configData: ChatConfigResponse? = config
    val errorStateBanner: ErrorStateBannerVMImpl = ErrorStateBannerVMImpl()
    val eventHandler: ChatStateHelper = ChatStateHelper(repo)

    val initResponseLiveData: MutableLiveData<ApiResponse<ChatStateResponse>> = MutableLiveData()
    val errorLiveData: MutableLiveData<Pair<String, ApiResponse<ChatSessionResponse>>> = MutableLiveData()
    val chatItemsState: MutableLiveData<Pair<List<ChatWindowItemData>, ApiResponse<ChatItemsResponse>>> = repo.chatItemsLiveData
    val pollingResponseLiveData: MutableLiveData<ApiResponse<ChatListResponse>> = MutableLiveData()
    val mediaUrlLiveData: MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>> = MutableLiveData()
    val actionRequestLiveData: MutableLiveData<ChatActionRequest> = MutableLiveData()
    val mediaUploadState: MutableLiveData<Pair<String, ApiResponse<ChatMessagesResponse>>> = MutableLiveData()
    val mediaMetaState: MutableLiveData<Pair<String, MediaMetaData>> = MutableLiveData()
    val chatListState: MutableLiveData<ApiResponse<ChatDetailsResponse>> = repo.chatDetailsLiveData
    val paginationState: MutableLiveData<ChatSummaryResponse> = repo.chatSummaryLiveData
    val chatSummaryState: MutableLiveData<ChatSessionPubSubChannel> = MutableLiveData()
    val chatFeedState: MutableLiveData<List<ActionMessageBody>> = MutableLiveData()

    val errorCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    val errorCodeLiveData2: MutableLiveData<Int> = MutableLiveData()
    val isConnectedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val pendingMessageIds = HashSet<String>()
    val pendingMessages = ArrayDeque<PendingMessageResponse>()
    val videoCompressionHelper: VideoCompressionHelper by lazy { VideoCompressionHelper(this) }
    var pendingMessage: PendingMessageResponse? = null
    var clientData: SendingMessageClientData? = null
    var pendingMessageId: String? = null

    var retryCount = 0
    var isSending = false

    var isChatSessionActive: Boolean = false
    var pollJob: Job? = null
    var refreshJob: Job? = null

    var isLoadingMore = false
    var pageIndex = 0
    var hasMoreMessages = false

    val messageStatusLiveData: MutableLiveData<Pair<String, MessageStatusData>> = MutableLiveData()
    val configLiveData: MutableLiveData<MediaStatusResponse> = MutableLiveData()
    val feedItemsState: MutableLiveData<Pair<Int, List<RecyclerItemData>>> = MutableLiveData()
    val messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>> = MutableLiveData()
    val unreadCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val isRefreshingState: MutableLiveData<Boolean> = MutableLiveData()

    var flushJob: Job? = null
    var conversationId: String? = null
    val attachmentsList: ArrayList<Any> = ArrayList()

    var loaderCount = 0

    var pollingManager: PollingManager? = null

    val isTypingState = MutableLiveData<Boolean>()
    val mqttEventListener = DispatchingObserver(this, 12)

    /**
     * Adding the handler to the viewModelScope context means launches on this scope are cancelled
     * when the ViewModel is cleared, and an uncaught failure is logged instead of crashing the
     * app.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            ChatSdkLogger.logException(throwable, true)
        }

    val typingUsersState = MutableLiveData<MutableList<TypingUserData>>(ArrayList())
    val initData: ChatSDKMainActivityInitData? = ChatSDKMainActivityInitData()

    init {
        if (config != null) {
            // Each section is parsed on its own, so a section that fails to parse leaves only its
            // own default config in place.
            ChatConfigParser.parse(config.headerData)?.let { initData?.headerConfig = it }
            ChatConfigParser.parse(config.footerData)?.let { initData?.footerConfig = it }
            ChatConfigParser.parse(config.inputData)?.let { initData?.inputConfig = it }
        }
        repo.attachScope(viewModelScope)

        // observeForever fires whether or not any screen is observing.
        repo.chatSessionLiveData.observeForever { pair ->
            errorLiveData.value = pair
            // The next queued message goes out once the current send has finished, whether it
            // succeeded or failed; a LOADING update never advances the queue.
            if (pair.second.status != ResponseStatus.LOADING) {
                processNextPendingMessage()
            }
            val response = pair.second
            val messageId = pair.first
            val id = response.data?.id
            // The local message id is mapped to the server id only when both are present.
            if (id != null && messageId != null) {
                chatRepository.updateMessageId(messageId, id)
            }
            if (response.data?.shouldRefresh == true) {
                updateMessageReadState(messageId ?: "", false)
            }
        }

        // Adds the fetched chat items to the message store, before or after the existing ones.
        repo.chatListLiveData.observeForever { pair ->
            val response = pair.second
            // Failed or loading responses skip curation but are still forwarded to
            // pollingResponseLiveData below.
            if (response.status == ResponseStatus.SUCCESS) {
                val isPrepend = pair.first
                val chatItems = response.data?.chatItems
                var addedCount = 0
                if (chatItems != null) {
                    for (chatItem in chatItems) {
                        try {
                            // Items the curator rejects are skipped, and a failure on one item is
                            // logged so the remaining items still get stored.
                            val message = curator.curate(chatItem) ?: continue
                            val messageStore = curator.repository.messageStore
                            // A null flag is treated as an append.
                            val added = if (isPrepend == true) {
                                messageStore.prependMessage(message) != null
                            } else {
                                messageStore.appendMessage(message) != null
                            }
                            // Only messages the store accepted are counted: 5 fetched with 2
                            // rejected gives 3.
                            if (added) {
                                addedCount++
                            }
                        } catch (e: Exception) {
                            ChatSdkLogger.logException(e, true)
                        }
                    }
                }
                // Observers get the number of newly added messages together with the full rebuilt
                // feed.
                feedItemsState.value = Pair(addedCount, curator.getFeedItems())
            }
            pollingResponseLiveData.value = response
        }

        // Puts a resolved media url into every stored message with the given key.
        repo.mediaUrlResultLiveData.observeForever { pair ->
            val url = pair.second.data?.url
            if (url != null) {
                // Every section is searched, so a message stored in several sections is updated in
                // each of them.
                for (section in chatRepository.messageStore.getSections()) {
                    val data = section.findMessage(pair.first)?.data ?: continue
                    val imageData = data as? ImageMessageData
                    if (imageData != null) {
                        // The stored width and height are kept so the item keeps its size while
                        // only the url changes.
                        val width = imageData.image.width
                        val height = imageData.image.height
                        imageData.image = ImageData(url, height = height, width = width)
                    }
                    // Checked separately from the image case rather than as an else branch, so
                    // data of both types gets both updates.
                    val mediaData = data as? MediaMessageData
                    if (mediaData != null) {
                        mediaData.updateUrl(url)
                        onMediaUpdated(mediaData.messageId, mediaData.key, mediaData.metaData, isRetry = false)
                    }
                }
            }
            // Published even when no url came back, so observers also see failed lookups.
            mediaUrlLiveData.value = pair
        }

        // The listener is subscribed when the ViewModel is created, so MQTT messages are handled
        // from construction on.
        EventBus.subscribe(ChatMqttEvent.Message, mqttEventListener)

        repo.mediaUploadLiveData.observeForever { pair ->
            mediaUploadState.value = pair
            // A finished upload, successful or not, also lets the next queued message go out.
            if (pair.second.status != ResponseStatus.LOADING) {
                processNextPendingMessage()
            }
        }
    }

    // Publishes the cached messages of the conversation and returns their count.
    private suspend fun loadCachedMessageCount(): Int? {
        // Returns null when there is no conversation to read, which callers can tell apart from a
        // count of 0.
        val initData = initData ?: return null
        val conversationId = initData.conversationId ?: return null
        val userId = ChatUtils.getConfig().userId
        val clientId = ChatUtils.getConfig().clientId
        val messages = chatRepository.chatDao?.getMessages(clientId, userId, conversationId)
        // postValue is used because this suspend function may run off the main thread, where
        // setting value directly throws.
        feedItemsState.postValue(curator.buildFeedItems(messages))
        // Null when the DAO is absent.
        return messages?.size
    }

    // Restores the conversation from the session data when no conversation id is known yet.
    private suspend fun initializeSession(): Pair<Boolean, Int> {
        // -1 means no state was restored.
        var messageCount = -1
        // A restore happens only when no conversation id is known yet and the init data carries
        // session data but no conversation id of its own.
        if (conversationId == null) {
            val initData = initData
            if (initData?.sessionData != null && initData.conversationId == null) {
                val application = ChatSdkInitializer.application
                val initInterface = ChatSdkInitializer.requireInitInterface()
                val snapshot = initInterface.restoreState(initData.sessionData, null)
                conversationId = snapshot.conversationId
                messageCount = snapshot.messageCount
            }
        }
        // The global conversation id is set even when it is null, clearing any earlier value.
        ChatUtils.setConversationId(conversationId)
        // True when a non-empty id was restored or the init data already holds one, e.g. a
        // restored id of "" with no init id gives false.
        val hasSession = !conversationId.isNullOrEmpty() || initData?.conversationId != null
        return Pair(hasSession, messageCount)
    }

    // Fetches the chats of the conversation and remembers the id of the first one.
    private suspend fun fetchLatestChatId(): ApiResponse<ChatListResponse>? {
        val initData = initData ?: return null
        val conversationId = initData.conversationId ?: return null
        val clientId = ChatUtils.getConfig().clientId
        val response = chatRepository.fetchChats(clientId, conversationId, true, null)
        if (response.status == ResponseStatus.SUCCESS) {
            // Only the first item's id is kept; an empty list leaves the previous latestChatId
            // unchanged.
            val latestId = response.data?.chatItems?.firstOrNull()?.id
            if (latestId != null) {
                chatRepository.latestChatId = latestId
            }
        }
        return response
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 0
    }
}
