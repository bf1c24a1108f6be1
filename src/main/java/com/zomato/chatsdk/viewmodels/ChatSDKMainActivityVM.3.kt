package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessageUpdateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.polling.PollingManager
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.SendUserMessageRequestCoroutine
import com.zomato.chatsdk.repositories.SendMessageExceptionHandler
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.utils.ChatSDKHelper
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttSubscriber
import java.util.ArrayDeque
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Primary ViewModel for the ChatSDKMainActivity.
 */
internal class ChatSDKMainActivityVM(
    val chatRepository: ChatRepository,
    val curator: ChatMessageCurator,
    val mqttClient: MqttSubscriber,
    val configData: ChatConfigResponse,
    val errorStateBanner: ErrorStateBannerVMImpl,
    val eventHandler: ChatStateHelper,
    val initData: ChatSDKMainActivityInitData?
) :
    ViewModel(),
    CoroutineScope,
    ChatEventCallbacks,
    PollingManager.PollingCallback,
    ViewModelActionCallback {

    companion object

    // region Operational State

    var conversationId: String? = null

    var hasMoreMessages: Boolean = false

    var isChatSessionActive: Boolean = false
    /**
     * Messages waiting to be sent, handled one at a time by processNextPendingMessage.
     */
    val pendingMessages = ArrayDeque<ChatMessageData>()
    /**
     * Ids whose queued message should be skipped rather than sent.
     */
    val pendingMessageIds = HashSet<String>()

    var refreshJob: Job? = null
    var pollJob: Job? = null

    // region LiveData

    val initResponseLiveData = MutableLiveData<ApiResponse<ChatStateResponse>>()
    val mediaUrlLiveData = MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>>()
    val pollingResponseLiveData = MutableLiveData<ApiResponse<ChatListResponse>>()
    val mediaUploadState = MutableLiveData<Pair<String, ApiResponse<MediaUploadResponse>>>()
    val messageUpdateLiveData = MutableLiveData<Pair<String, ApiResponse<MessageUpdateResponse>>>()
    val uploadMediaMetaData = MutableLiveData<Pair<String, MediaMetaData>>()
    val chatSummaryState = MutableLiveData<ChatSessionResponse>()
    val chatFeedState = MutableLiveData<List<ActionMessageBody>>()
    val errorCodeLiveData = MutableLiveData<Int>()
    val conversationCloseLiveData = MutableLiveData<Boolean>()

    // endregion

    // region MQTT Management

    fun reconnectMqtt(fetchConfig: Boolean) {
        // Runs on IO, so LiveData updates below use postValue. Failures are routed to
        // ReconnectionExceptionHandler.
        viewModelScope.launch(Dispatchers.IO + ReconnectionExceptionHandler(this)) {
            //1. reset update banner
            updateErrorBanner(200, false)

            // The chat state is fetched only when asked for and the config has gaps. On ERROR,
            // API_CODE, a null result or any other status the method returns without fetching the
            // user config.
            if (fetchConfig && hasMissingConfig()) {
                val result = chatRepository.fetchChatState(conversationId, initData?.source)
                when (result?.status) {
                    ResponseStatus.SUCCESS -> {
                        result?.data?.let { data ->
                            data.session?.let(::processSession)
                            data.chatFeed?.let(chatFeedState::postValue)
                        }
                    }

                    ResponseStatus.ERROR -> {
                        updateErrorBanner(200, true)
                        return@launch
                    }

                    ResponseStatus.API_CODE -> {
                        errorCodeLiveData.postValue(1)
                        return@launch
                    }

                    else -> return@launch
                }
            }

            //2. fetch user config
            val data = initData ?: return@launch
            // Shadows the conversationId property. It is read from initData, which processSession
            // keeps updated.
            val conversationId = data.conversationId ?: return@launch
            val clientId = ChatUtils.coreData.getClientId()

            val result = chatRepository.fetchUserConfig(
                clientId = clientId,
                conversationId = conversationId,
                isLoading = false,
                callerName = chatRepository.requestSource
            )
            when (result.status) {
                // Only ERROR shows the banner. Other statuses leave it reset from step 1.
                ResponseStatus.ERROR -> updateErrorBanner(200, true)
                else -> Unit
            }
        }
    }

    /**
     * Does nothing while hasMoreMessages is true. Otherwise any refresh job is cancelled before
     * the polling coroutine starts.
     */
    fun startPolling() {
        if (hasMoreMessages) {
            return
        }

        refreshJob?.cancel()
        pollJob = viewModelScope.launch(block = ChatPollingCoroutine(this))
    }

    /**
     * Dequeues one message per call. An empty queue clears isChatSessionActive, and any other call
     * sets it before sending, so the flag is true while a send from this queue is in progress.
     */
    fun processNextPendingMessage() {
        if (pendingMessages.isEmpty()) {
            isChatSessionActive = false
        } else {
            isChatSessionActive = true
            pendingMessages.remove().let { messageData ->
                val messageId = messageData.getMessageId()
                // An id found in pendingMessageIds marks the message to be dropped. The id is
                // removed from the set and the next message is tried at once, so each entry skips
                // only one send. Recursion depth equals the number of consecutive skipped
                // messages.
                if (pendingMessageIds.contains(messageId)) {
                    pendingMessageIds.remove(messageData.getMessageId())
                    processNextPendingMessage()
                    return@let
                }

                initData?.let {
                    it.conversationId?.let { conversationId ->
                        val repository = chatRepository
                        // LiveData.setValue must run on the main thread, so this method has to be
                        // called from it.
                        repository.sendMessageLiveData.setValue(
                            Pair(messageData.getMessageId(), ApiResponse.loading())
                        )
                        // Reads -1 when no client id has been stored.
                        val clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1)
                        val sessionId = ChatUtils.getSessionId()
                        val senderInfo = ChatUtils.coreData.getSenderInfo()
                        // Chat v2 takes the client data from the core config, older versions from the message itself
                        val clientData = if (ChatSDKHelper.chatConfig?.chatVersion == "chat_v2") {
                            ChatUtils.coreData.getClientData()
                        } else {
                            messageData.sendingMessageClientData?.clientData
                        }
                        repository.prepareMessageForSending(
                            messageData,
                            clientId,
                            conversationId,
                            sessionId,
                            senderInfo,
                            clientData
                        )
                        // The send runs in the repository's scope, not viewModelScope, so clearing
                        // this ViewModel does not cancel it.
                        repository.sendMessageJob = repository.repositoryScope.launch(
                            Dispatchers.IO + SendMessageExceptionHandler(repository, messageData),
                            block = SendUserMessageRequestCoroutine(repository, messageData, conversationId)
                        )
                    }
                }
            }
        }
    }

    // endregion

    fun processSession(session: ChatSessionResponse) {
        // A missing conversation id is only tracked. Later steps still run with the previous
        // initData values.
        session.conversationId?.let { conversationId ->
            ChatUtils.setConversationId(conversationId)
            // The last argument is true for every session type except resolved.
            ChatSdkInitializer.getChatSdkHost().onConversationIdReceived(
                conversationId,
                ApiUrlBuilder.sdkType,
                session.type != ChatSessionType.resolved
            )
            initData?.conversationId = conversationId
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_conversation_id")
        )

        // Evaluates to Unit when a session id was applied and to null when absent. ChatCoreData is
        // created on first use so the id is never dropped.
        val sessionIdUpdated = session.sessionId?.let { sessionId ->
            if (ChatUtils.chatCoreData == null) {
                ChatUtils.chatCoreData = ChatCoreData()
            }
            ChatUtils.chatCoreData?.sessionId = sessionId
            initData?.sessionId = sessionId
        }
        // A missing session id is tracked only for support SDK types.
        if (sessionIdUpdated == null && ChatCoreUtils.isSupportSdk(ApiUrlBuilder.sdkType)) {
            AnalyticsTracker2.trackEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_session_id"))
        }

        AnalyticsTracker2.trackValue("CHAT_INIT_MODE", session.type.toString())

        ChatActionRouter.parseConfig(session.conversationConfig)?.let {
            initData?.conversationConfig = it
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_conversation_config")
        )

        ChatActionRouter.parseConfig(session.conversationUserConfig)?.let {
            initData?.conversationUserConfig = it
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_conversation_user_config")
        )

        ChatActionRouter.parseConfig(session.typingConfig)?.let {
            initData?.typingConfig = it
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_typing_config")
        )

        val channelConfigUpdated = ChatActionRouter.parseConfig(session.channelConfig)?.let {
            initData?.channelConfig = it
        }
        // A missing channel config is tracked only for support SDK types, and a missing partner
        // config only for the "messaging" type.
        if (channelConfigUpdated == null && ChatCoreUtils.isSupportSdk(ApiUrlBuilder.sdkType)) {
            AnalyticsTracker2.trackEvent("MISSING_ESSENTIAL_DATA", mapOf("type" to "session_channel_config"))
        }

        val partnerConfigUpdated = ChatActionRouter.parseConfig(session.partnerClientConfig)?.let {
            initData?.partnerClientConfig = it
        }
        if (partnerConfigUpdated == null && ApiUrlBuilder.sdkType == "messaging") {
            AnalyticsTracker2.trackEvent(
                "MISSING_ESSENTIAL_DATA",
                mapOf("type" to "session_partner_client_config")
            )
        }

        // Subscribes after initData has been updated above, on the main dispatcher, using
        // initData's channel topic and MQTT credentials.
        if (isMqttEnabled()) {
            viewModelScope.launch(Dispatchers.Main) {
                ChatActionRouter.subscribeToChannel(
                    mqttClient,
                    initData?.channelTopic,
                    initData?.getMqttCredentials()
                )
            }
        }

        // Posted last, so observers run after initData and ChatUtils hold this session's values.
        chatSummaryState.postValue(session)
    }
}
