package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z
import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.RequestItem
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigParams
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageItem
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.polling.ChatPoller
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCorePreferences
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowUserMessageItem
import com.zomato.chatsdk.chatuikit.data.MessageOwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.UserMessageData
import com.zomato.chatsdk.chatuikit.data.UserMessageMeta
import com.zomato.chatsdk.chatuikit.data.VisibilityState
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.curator.ChatCurator
import com.zomato.chatsdk.repositories.ChatSDKMainRepository
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.QueuedMessage
import com.zomato.chatsdk.repositories.data.UserMessagePayload
import com.zomato.chatsdk.utils.ChatColorUtils
import com.zomato.chatsdk.utils.ChatSDKState
import com.zomato.chatsdk.utils.helpers.ChatInputConfig
import com.zomato.chatsdk.utils.helpers.ChatWindowConfig
import com.zomato.chatsdk.utils.helpers.InitDataParser
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import java.io.Serializable
import java.util.ArrayDeque
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel that also serves as poller, event and action callback; its own coroutines run on
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class ChatSDKMainActivityVM(
    val chatRepository: ChatSDKMainRepository,
    val curator: ChatCurator,
    val configParams: ChatConfigParams,
    val errorStateBannerVM: ErrorStateBannerVMImpl,
    val eventHandler: ChatNavigationHandler,
    val initData: ChatSDKMainActivityInitData?,
) :
    ViewModel(),
    CoroutineScope,
    ChatEventCallbacks,
    ChatPoller.PollingCallback,
    ChatActionCallbacks {

    var fetchJob: Job? = null
    var compressionJob: Job? = null
    var isChatSessionActive = false
    var flushJob: Job? = null
    var conversationId: String? = null
    var loaderCount = 0
    var pollingManager: ChatPoller? = null

    val sendMessageResult = MutableLiveData<Pair<String, ApiResponse<SendMessageResponse>>>()
    val chatFeedState = MutableLiveData<List<ChatMessageItem>>()
    val errorCodeLiveData = MutableLiveData<Int>()
    val countLiveData = MutableLiveData<Int>()
    val configData = MutableLiveData<Boolean>()
    val pendingMessageIds = HashSet<String>()
    val pendingMessages = ArrayDeque<QueuedMessage>()
    val messageStatusLiveData = MutableLiveData<Pair<String, VisibilityState>>()
    val configLiveData = MutableLiveData<ChatConfig?>()
    val messagesLiveData = MutableLiveData<Pair<Int, List<RvItemData>>>()
    val newMessagesLiveData = MutableLiveData<Pair<Boolean, List<RvItemData>>>()
    val attachmentsList = ArrayList<BufferedEvent>()

    fun updateMessageUploadState(
        messageId: String,
        isUploading: Boolean,
    ) {
        chatRepository.setMessageUploading(messageId, isUploading)

        if (isUploading) {
            // Only the start of an upload re-posts the full curated list, with 0 as the first
            // value; ending an upload only updates the repository.
            messagesLiveData.value = Pair(0, curator.getAllItems())
        }
    }

    fun startPolling(
        chatStateSessionId: String?,
        config: z?
    ) {
        if (isConfigEnabled() && ChatSDKState.isPollingEnabled) {
            // Any compression job is cancelled before the early return, so it stops even when
            // polling is already running.
            compressionJob?.cancel()
            // A running fetch or an existing poller means polling is already set up
            if (fetchJob?.isActive == true || pollingManager != null) return

            fetchJob =
                viewModelScope.launch {
                    // pollingManager is set only once this coroutine runs; until then the active
                    // fetchJob is what blocks a second start.
                    pollingManager = ChatPoller(chatStateSessionId, config, this@ChatSDKMainActivityVM)
                }
        }
    }

    override fun openPath(
        isExternal: Boolean,
        clearStack: Boolean,
        finishCurrent: Boolean,
        path: String,
        title: String?,
        source: String?
    ) {
        eventHandler.openPath(isExternal, clearStack, finishCurrent, path, title, source)
    }

    fun flushEventBuffer() {
        // A pending flush is cancelled so the buffer is sent by this call alone.
        flushJob?.cancel()

        // Group the buffered payloads by their event key; keys without payloads get an empty list
        val identifierToPayloads = HashMap<String, MutableList<Any?>>()
        attachmentsList.forEach { item ->
            val key = item.key
            if (!identifierToPayloads.containsKey(key)) {
                identifierToPayloads[key] = mutableListOf()
            }
            if (item is BufferedEvent.WithPayload) {
                identifierToPayloads[key]?.add(item.payload)
            }
        }

        // Without a clientSessionId nothing is sent, yet the buffer is still cleared below, so
        // those events are dropped.
        initData?.clientSessionId?.let { sessionKey ->
            val repository = chatRepository
            val requestMap = HashMap<String, Any>()
            // Events A(payload 1), A(no payload) and B(no payload) produce {sessionId: {A: [1], B:
            // []}}.
            requestMap[sessionKey] = identifierToPayloads
            // Sync failures are swallowed by the empty handler; the event buffer is not restored.
            repository.repositoryScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                repository.syncEventBuffer(requestMap)
            }
        }

        // Clearing is safe right after launch because the request holds its own grouping map, not
        // this list.
        attachmentsList.clear()
    }

    fun initiateStartUpFlow(
        payload: Serializable?,
        clientSessionId: String?,
        source: String?,
        windowConfig: ChatWindowConfig?,
        inputConfig: ChatInputConfig?
    ) {
        // Only non-null arguments overwrite the stored values; when initData is null they are all
        // ignored.
        payload?.let { initData?.payload = it }
        clientSessionId?.let { initData?.clientSessionId = it }
        source?.let { initData?.source = it }
        windowConfig?.let { initData?.windowConfig = it }
        inputConfig?.let { initData?.inputConfig = it }

        // Counts each startup request; nothing here decrements it.
        loaderCount++
        val current = System.currentTimeMillis()

        ChatTracker.trackEvent("LOADER_VISIBLE", mapOf("current_time" to current.toString()))

        // Any exception in the chain posts error code 1. The steps run in order: config, then init
        // data, then messages. A throw skips the later steps.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                errorCodeLiveData.postValue(1)
            }
        ) {
            fetchSession(this@ChatSDKMainActivityVM)
            fetchInitData(this@ChatSDKMainActivityVM)
            fetchChatMessages(this@ChatSDKMainActivityVM)
        }
    }

    /**
     * A value that is unset or null counts as disabled; only an explicit true enables it.
     */
    fun isConfigEnabled(): Boolean = configData.value == true

    fun sendUserMessage(
        text: String?,
        isQuickReply: Boolean,
        messageId: String,
        parentDataInternalMessageId: String,
        commonMetaData: ChatRequestBody?,
        clientTimestamp: Long,
        items: List<RequestItem>?
    ) {
        val kind =
            UserMessagePayload(
                text ?: "", commonMetaData, isQuickReply, parentDataInternalMessageId, clientTimestamp, items
            )
        val queuedMessage = QueuedMessage(kind, messageId, null, 1, "zia_message")
        // The queue is FIFO; new messages are added at the tail.
        pendingMessages.add(queuedMessage)

        // While a session is active, the message stays queued instead of being processed at once.
        if (!isChatSessionActive) processPendingMessages()

        // Show the message locally in the sending state until the server confirms it
        val date = System.currentTimeMillis()
        val headerText =
            TextData(
                text,
                ChatColorUtils.getUserMessageTextColor(),
                alignment = 1,
                maxLines = 2
            )
        val headerBgColor = ChatColorUtils.getUserMessageBgColor()
        val owner =
            MessageOwnerData(
                OwnerType.ZIA_SENDER,
                BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                ChatCorePreferences.getUserId(),
                imageData = null
            )
        val sendingStatus = DeliveryStatus.SENDING
        val statusColor = ChatColorUtils.getMessageStatusColor(sendingStatus)
        val timeText = TimeFormatter.formatTime(date)
        val timestampColor = ChatSDKState.themeConfig
            ?.chatWindowTheme
            ?.userMessageTheme
            ?.timestampColor
        val subHeaderText = TextData(
            timeText,
            timestampColor,
            alignment = 1,
            maxLines = 2
        )
        val footerConfig = UserMessageMeta(clientTimestamp, parentDataInternalMessageId, isQuickReply, commonMetaData)
        val bubbleColor = ChatColorUtils.getUserBubbleSolidColor()
        val bubbleStrokeColor = ChatColorUtils.getUserBubbleStrokeColor()
        val userMessageSendingData = UserMessageData(
            headerText,
            headerBgColor,
            true,
            messageId,
            null,
            subHeaderText,
            date,
            owner,
            null,
            sendingStatus,
            statusColor,
            replyData = null,
            messageMeta = footerConfig,
            bubbleColor = bubbleColor,
            bubbleStrokeColor = bubbleStrokeColor,
        )
        // setValue must run on the main thread, so this method is meant for UI callers.
        newMessagesLiveData.value = Pair(true, curator.curateItem(ChatWindowUserMessageItem(userMessageSendingData)))
        // Hides the item tied to parentDataInternalMessageId once a reply is sent from it.
        messageStatusLiveData.value = Pair(parentDataInternalMessageId, VisibilityState.GONE)
    }

    companion object {
        /**
         * These are static helpers that take the ViewModel as an argument. They post LiveData with
         * postValue because they may run off the main thread.
         */
        @JvmStatic
        suspend fun fetchSession(vm: ChatSDKMainActivityVM): Any? {
            val response =
                vm.chatRepository.fetchChatConfig()
            // A null response falls through to else, so no error is posted.
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    // This is `let`, not `?.let`, so a null config is still applied to
                    // ChatSDKState and posted.
                    response.data?.config.let { data ->
                        ChatSDKState.updateConfig(data)
                        vm.configLiveData.postValue(data)
                    }
                }

                ResponseStatus.FAILURE -> {
                    vm.errorCodeLiveData.postValue(1)
                }

                else -> {}
            }
            return response
        }

        @JvmStatic
        suspend fun fetchChatMessages(vm: ChatSDKMainActivityVM): Any? {
            // Returns null without a request when fetching chat state is not allowed.
            if (!vm.canFetchChatState()) return null
            val response =
                vm.chatRepository.fetchChatState(
                    vm.conversationId,
                    vm.initData?.source
                )
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    response.data?.let { config ->
                        val paginationData = config.session
                        // The session is updated before the messages are posted.
                        paginationData?.let(vm::updateSession)
                        config.messages?.let {
                            vm.chatFeedState.postValue(it)
                        }
                    }
                }

                ResponseStatus.FAILURE -> {
                    vm.errorCodeLiveData.postValue(1)
                }

                else -> {}
            }
            return response
        }

        @JvmStatic
        suspend fun fetchInitData(vm: ChatSDKMainActivityVM): Any? {
            val response =
                vm.chatRepository.fetchInitConfig()
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    // When parsing yields null, the current window and input configs are kept.
                    InitDataParser.parseInitConfig(response.data)?.let {
                        vm.initData?.windowConfig = it.first
                        vm.initData?.inputConfig = it.second
                    }
                }

                ResponseStatus.FAILURE -> {
                    vm.errorCodeLiveData.postValue(1)
                }

                else -> {}
            }
            return response
        }
    }
}
