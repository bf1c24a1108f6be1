/*
 * Backs the chat window: it holds the LiveData the window observes, shows each outgoing message at
 * once as a bubble in the SENDING state, and adds its request to pendingMessages, which
 * processNextPendingMessage sends one at a time. The init block wires the repository's LiveData
 * back into this class, so every send or upload result that is no longer LOADING sends the next
 * queued message, fetched chat pages are merged into the curator's message store, and resolved
 * media urls are written into stored bubbles. Start-up runs the config, init-data and chat-state
 * fetches in order; processSession then copies the session's ids and pub-sub configs into initData
 * and subscribes the channel topic. When the live connection is missing, polling and MQTT
 * reconnection take over, until onTopicsSubscribed stops the poller. Videos wait in the
 * compression helper's queue and are queued for sending by enqueueMediaMessage, and sent pictures
 * can be recompressed in place later by compressPendingImages.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.repositories.data.ChatUserDetails
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.SessionData
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionTask
import com.zomato.chatsdk.chatuikit.data.VisibilityState
import com.zomato.chatsdk.chatuikit.data.MessageReadState
import com.zomato.chatsdk.chatuikit.data.MessageStatusData
import com.zomato.chatsdk.chatuikit.data.PendingEmailMessageData
import com.zomato.chatsdk.chatuikit.data.DocumentMessageData
import com.zomato.chatsdk.chatuikit.data.AudioMessageData
import com.zomato.chatsdk.chatuikit.data.ChatTextMessageData
import com.zomato.chatsdk.utils.ChatConfigHolder
import com.zomato.chatsdk.repositories.data.ZiaMessageData
import com.zomato.chatsdk.chatcorekit.network.response.ChatLinkActionData
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSdkConfigResponse
import com.zomato.chatsdk.chatcorekit.network.request.MediaUploadType
import com.zomato.chatsdk.repositories.SendMessageExceptionHandler
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.R
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker
import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.ReceiverRequest
import com.zomato.chatsdk.chatcorekit.network.request.RequestAction
import com.zomato.chatsdk.chatcorekit.network.request.RequestActionPayload
import com.zomato.chatsdk.chatcorekit.network.request.RequestHeader
import com.zomato.chatsdk.chatcorekit.network.request.RequestItem
import com.zomato.chatsdk.chatcorekit.network.request.SendUserMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.request.TextActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRadioRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaStatusResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.RadioActionItem
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ApiUrlBuilder
import com.zomato.chatsdk.chatcorekit.polling.ChatPoller
import com.zomato.chatsdk.chatcorekit.polling.PollingManager
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatLinkData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.MediaState
import com.zomato.chatsdk.chatuikit.data.ErrorBannerData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.TypingUserData
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatcorekit.network.response.PendingMessageResponse
import com.zomato.chatsdk.repositories.data.DocumentMessageRequest
import com.zomato.chatsdk.repositories.data.ItemsMessageRequest
import com.zomato.chatsdk.viewmodels.helpers.ChatTrackingHelper
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.chatuikit.data.UserMessageMeta
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.curator.MessageFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.SendUserMessageRequestCoroutine
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.ChatActionRequest
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.LocationPayload
import com.zomato.chatsdk.repositories.data.LocationPoint
import com.zomato.chatsdk.repositories.data.MediaItemData
import com.zomato.chatsdk.repositories.data.PdfSelectData
import com.zomato.chatsdk.repositories.data.SendMessageParams
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatSDKState
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.utils.helpers.ChatConfigParser
import com.zomato.chatsdk.utils.helpers.ChatInputConfig
import com.zomato.chatsdk.utils.helpers.ChatWindowConfig
import com.zomato.chatsdk.utils.helpers.InitDataParser
import com.zomato.chatsdk.viewmodels.helpers.VideoCompressionHelper
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable
import android.net.Uri
import java.net.URL
import java.io.File
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.chatsdk.chatuikit.data.AudioBubbleState
import com.zomato.chatsdk.chatuikit.data.UploadItem
import java.util.ArrayDeque
import java.util.HashMap
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of one chat window, built through ChatViewModelFactory; it answers the polling,
 * chat event, chat action and message sending callbacks itself. Its constructor arguments are kept
 * in the curator, chatRepository, mqttClient and configData fields, and several of its LiveData
 * fields are the repository's own instances rather than new ones.
 */
class ChatSDKMainActivityVM constructor(
    repo: ChatRepository,
    curator: ChatMessageCurator,
    subscriber: MqttSubscriber,
    config: ChatConfigResponse?
) : ViewModel(), CoroutineScope, ChatEventCallbacks, PollingManager.PollingCallback, ChatActionCallbacks, ViewModelActionCallback,
    SendMessageHelper.Listener {
    /**
     * The coroutine that creates the ChatPoller in startPolling(String?, LifecycleOwner?); while
     * it is active, a second call returns without doing anything.
     */
    var fetchJob: Job? = null
    /**
     * A compression job that startPolling(String?, LifecycleOwner?) and cancelVideoUpload cancel;
     * cancelling it while it is null or finished does nothing.
     */
    var compressionJob: Job? = null
    @JvmField
    var transcoder: MediaTransformer? = null
    var isCompressingVideo = false

    /** The local files of the pictures sent in this session, still to be compressed in place; null when none. */
    var pendingImages: MutableList<String>? = null

    /** Whether the session compresses the pictures it sends (the session's partner client config says so). */
    var isCompressing: Boolean = false

    /**
     * Builds bubbles and window rows; through its repo it also holds the message store that sent
     * and live messages are appended to.
     */
    val curator: ChatMessageCurator = curator
    val chatRepository: ChatRepository = repo
    val mqttClient: MqttSubscriber = subscriber
    /**
     * The config handed to the constructor: its header, footer and input data seed initData in
     * init, and hasMissingConfig checks its auth, topic and subscription endpoints.
     */
    val configData: ChatConfigResponse? = config
    /**
     * Every banner call of this class goes through this one holder (retry banner 500, disabled
     * banner 600, banner 200 in reconnectMqtt), so the ids passed to hide and update must match
     * the ones shown.
     */
    val errorStateBanner: ErrorStateBannerVMImpl = ErrorStateBannerVMImpl()
    /**
     * Built over the repository; openPath forwards to it and fetchCache stores the local paths of
     * downloaded files in it.
     */
    val eventHandler: ChatStateHelper = ChatStateHelper(repo)

    val initResponseLiveData: MutableLiveData<ApiResponse<ChatStateResponse>> = MutableLiveData()
    /**
     * Mirrors every send result of the repository's resultLiveData, keyed by client message id,
     * and also gets local failures from markMessageFailed and sendMediaMessages.
     */
    val errorLiveData: MutableLiveData<Pair<String?, ApiResponse<ChatSessionResponse>>> = MutableLiveData()
    /**
     * Is the repository's own LiveData, not a copy: values the repository sets reach this field's
     * observers directly, and the same holds for chatListState and paginationState.
     */
    val chatItemsState: MutableLiveData<Pair<List<ChatWindowItem>, ApiResponse<ChatListResponse>>> = repo.chatItemsLiveData
    /**
     * Gets every chat-list response of the repository, failed ones included, after the init
     * observer has merged a successful page into the store.
     */
    val pollingResponseLiveData: MutableLiveData<ApiResponse<ChatListResponse>> = MutableLiveData()
    val mediaUrlLiveData: MutableLiveData<Pair<String, ApiResponse<MediaUrlResponse>>> = MutableLiveData()
    /**
     * Set with the LOADING request by sendRequestAction before its coroutine starts.
     */
    val actionRequestLiveData: MutableLiveData<ChatActionRequest> = MutableLiveData()
    val mediaUploadState: MutableLiveData<Pair<String, ApiResponse<ChatSummaryResponse>>> = MutableLiveData()
    /**
     * Holds the latest (message id, metadata) pair published by enqueueMediaMessage and
     * onMediaUpdated.
     */
    val mediaMetaState: MutableLiveData<Pair<String, MediaMetaData>> = MutableLiveData()
    val chatListState: MutableLiveData<ApiResponse<ChatDetailsResponse>> = repo.chatDetailsLiveData
    val paginationState: MutableLiveData<ChatSummaryResponse> = repo.chatSummaryLiveData
    /**
     * Set with the whole session at the end of processSession, once initData already holds its ids
     * and configs.
     */
    val chatSummaryState: MutableLiveData<ChatSessionPubSubChannel> = MutableLiveData()
    /**
     * Gets the chat feed of each successful chat-state fetch, from start-up, reconnectMqtt and
     * sendLogin2.
     */
    val chatFeedState: MutableLiveData<List<ActionMessageBody>> = MutableLiveData()

    /**
     * Set to 1 by any start-up fetch that ends in FAILURE, by any exception in
     * initiateStartUpFlow's coroutine, by reconnectMqtt on API_CODE and by startMqttReconnection
     * on LOGOUT_USER_ERROR.
     */
    val errorCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    val errorCodeLiveData2: MutableLiveData<Int> = MutableLiveData()
    /**
     * Posted true by onTopicsSubscribed once the live topics are subscribed.
     */
    val isConnectedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Posted true when the live connection is lost while the network is up, false once topics are subscribed again. */
    val mqttDisconnectedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Whether the window shows that the live connection was lost, so a second loss raises nothing. */
    var isDisconnectionShown = false

    /**
     * Ids of queued messages to drop: processNextPendingMessage discards a dequeued message whose
     * id is here and removes the id, so each entry skips one dequeue; deleting a message removes
     * its id too.
     */
    val pendingMessageIds = HashSet<String>()
    /**
     * First-in first-out queue of requests waiting to be sent: senders add at the tail,
     * processNextPendingMessage takes the head and puts a message back at the head while no
     * conversation is known.
     */
    val pendingMessages = ArrayDeque<ChatMessageData>()
    /**
     * Created on first use, so a window that never sends a video never builds the helper; both
     * media senders add tasks to its pendingTasks and start it only when it is not compressing.
     */
    val videoCompressionHelper: VideoCompressionHelper by lazy { VideoCompressionHelper(this) }
    var pendingMessage: PendingMessageResponse? = null
    var clientData: SendingMessageClientData? = null
    var pendingMessageId: String? = null
    /**
     * Counts automatic resends, raised by one in autoRetryInProgress.
     */
    var retryCount = 0
    var isSending = false

    /**
     * True while a queued message is being sent; senders call processNextPendingMessage only while
     * it is false, and otherwise leave their message in the queue for a later result to send.
     */
    var isChatSessionActive: Boolean = false
    /**
     * The polling coroutine launched by startPolling(); a successful poll cancels it.
     */
    var pollJob: Job? = null
    /**
     * Cancelled before startPolling() launches a new poll; retryButtonWrapperClicked and a
     * successful poll each put a new job here.
     */
    var refreshJob: Job? = null
    /**
     * Keeps loadNext from asking for a second page while one loads; loadNext's coroutine clears it
     * in finally, and setLoadingInProgress and retryLoadMore set it directly.
     */
    var isLoadingMore = false
    /**
     * Raised by one per page request in loadNext and reset to 0 by startMqttReconnection.
     */
    var pageIndex = 0
    /**
     * Holds the connected flag last given to onConnectivityChanged; loadNext asks for a page only
     * while it is true, and startPolling() returns while it is true.
     */
    var hasMoreMessages = false
    /** The list row the user last picked (a second tap on it does nothing); null when none is. */
    var selectionId: String? = null
    /** How often the window's topics were subscribed; past the first, a subscription is a resubscribe. */
    var subscribeCount = 0
    var hasNotifiedSubscription = false
    /**
     * Set by setAppInBackground; the annotation lets Java callers read it as a plain field.
     */
    @JvmField
    var isAppInBackground = false

    fun setAppInBackground(inBackground: Boolean) {
        isAppInBackground = inBackground
    }

    /** The input and the banners under the list show only while the chat session is on. */
    fun canShowBottomViews(): Boolean = isChatSessionActive

    /** Whether the device has a connection to the internet now. */
    fun isNetworkAvailable(): Boolean = ChatActionRouter.isNetworkAvailable()

    val messageStatusLiveData: MutableLiveData<Pair<String, MessageStatusData>> = MutableLiveData()
    val configLiveData: MutableLiveData<MediaStatusResponse> = MutableLiveData()
    val feedItemsState: MutableLiveData<Pair<Int, List<RecyclerItemData>>> = MutableLiveData()
    val messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>> =
        MutableLiveData()

    val unreadCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val isRefreshingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Cancelled first thing in flushEventBuffer.
     */
    var flushJob: Job? = null
    // region Operational State
    var conversationId: String? = null
    /**
     * Holds picked media from mediaAdded and buffered events alike; flushEventBuffer reads only
     * the BufferedEvent entries but clears the whole list.
     */
    val attachmentsList: ArrayList<Any> = ArrayList()

    /**
     * Raised by one each time initiateStartUpFlow or showLoader starts the start-up flow.
     */
    var loaderCount = 0

    /**
     * Assigned inside startPolling's coroutine and set back to null by stopMessagePolling, which
     * stops it first.
     */
    var pollingManager: PollingManager? = null
    val isTypingState = MutableLiveData<Boolean>()
    /**
     * Subscribed to the event bus under MqttEventTracker.EventKey in init and unsubscribed in
     * onCleared; it is built with this view model.
     */
    val mqttEventListener = DispatchingObserver(this, 12)

    /**
     * Coroutines started with this class's own launch (showLoader, downloadFile, fetchCache,
     * retryButtonWrapperClicked) run in viewModelScope's context, so they end when the view model
     * is cleared, and their uncaught exceptions are logged unless the launch passes its own
     * handler.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + CoroutineExceptionHandler { _, throwable ->
            AnalyticsTracker2.logException(throwable, true)
        }

    /** The files picked to attach to the ticket's next message, until it is sent. */
    val typingUsersState = MutableLiveData<MutableList<ChatItem>>(ArrayList())

    /** The attachments waiting to go with the next message: the same list as [typingUsersState]. */
    val pendingAttachments: LiveData<MutableList<ChatItem>>
        get() = typingUsersState

    /** Who is typing in the chat now. */
    val typingUsers = MutableLiveData<MutableList<TypingUserData>>()

    /** Events the window sends to analytics. */
    val trackingHelper = ChatTrackingHelper()
    /**
     * A val with a non-null initializer, so it is never null; every use still goes through a safe
     * call because of the declared nullable type.
     */
    val initData: ChatSDKMainActivityInitData? = ChatSDKMainActivityInitData()

    val sendMessageResult = MutableLiveData<Pair<String, ApiResponse<ChatSessionResponse>>>()
    val countLiveData = MutableLiveData<Int>()
    /**
     * Receives the rows of a bot answer shown by sendUserMessage, paired with true.
     */
    val newMessagesLiveData = MutableLiveData<Pair<Boolean, List<RvItemData>>>()
    val messageUpdateLiveData = MutableLiveData<Pair<String, ApiResponse<ChatItemResponse>>>()
    val uploadMediaMetaData = MutableLiveData<Pair<String, MediaMetaData>>()
    val conversationCloseLiveData = MutableLiveData<Boolean>()

    /**
     * The sender's client data: processNextPendingMessage sends it under chat v2, and the audio
     * and media-list senders attach it to their requests.
     */
    var sendingMessageClientData: SendingMessageClientData? = null
    /**
     * Message ids; onUploadItemStateChanged removes a deleted message's id from it.
     */
    val messageIds: HashSet<String> = HashSet()

    var chatResponse: ChatStateResponse? = null
    val errorStateBannerVM: ErrorStateBannerVMImpl get() = errorStateBanner
    var chatStateHelper: ChatStateHelper? = null
    var mediaTranscoder: MediaTransformer? = null
    var isProcessingMessages = false
    /**
     * Set by sendTextMessage when it is given a list position for the window to scroll to.
     */
    val scrollPositionLiveData: MutableLiveData<Int> = MutableLiveData()

    lateinit var scopeContext: CoroutineContext

    /**
     * Creates the view model with the repository, curator, subscriber and config this factory was
     * built with.
     */
    class ChatViewModelFactory(
        val repository: ChatRepository,
        val curator: ChatMessageCurator,
        val subscriber: MqttSubscriber,
        val initResponse: ChatConfigResponse?
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSDKMainActivityVM(
                subscriber = subscriber,
                config = initResponse,
                repo = repository,
                curator = curator
            ) as T
        }
    }

    companion object {
        const val DEFAULT_RETRY_COUNT = 0
        /** The JPEG quality pending pictures are rewritten at. */
        const val IMAGE_COMPRESSION_QUALITY = 80
        /**
         * Fetches the chat config: on SUCCESS the config goes into ChatSDKState and
         * configLiveData, which isConfigEnabled reads; on FAILURE error code 1 is posted; any
         * other status or a null response changes nothing. The response itself is returned
         * untyped.
         */
        @JvmStatic
        suspend fun fetchSession(vm: ChatSDKMainActivityVM): Any? {
            val response =
                vm.chatRepository.fetchChatConfig()
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    response.data?.config.let { data ->
                        ChatSDKState.updateConfig(data)
                        // postValue, so this works from the IO thread the start-up coroutines may
                        // run on.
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

        /**
         * Asks for the conversation's chat state only when canFetchChatState holds, and otherwise
         * returns null without a request; a successful state has its session processed (ids,
         * pub-sub configs, topic subscription) and its feed posted.
         */
        @JvmStatic
        suspend fun fetchChatMessages(vm: ChatSDKMainActivityVM): Any? {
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
                        paginationData?.let(vm::processSession)
                        config.chatFeed?.let {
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

        /**
         * Fetches the init config; when InitDataParser yields a pair, its first part replaces
         * initData's window config and its second the input config, which may overwrite the input
         * config init took from the constructor.
         */
        @JvmStatic
        suspend fun fetchInitData(vm: ChatSDKMainActivityVM): Any? {
            val response =
                vm.chatRepository.fetchInitConfig()
            when (response?.status) {
                ResponseStatus.SUCCESS -> {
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

    /**
     * Runs once per view model: seeds initData from the constructor config, gives the repository
     * this view model's scope, and wires the repository's LiveData to this class with
     * observeForever.
     */
    init {
        if (config != null) {
            // A section whose parse returns null leaves the matching initData config as it was.
            ChatConfigParser.parse(config.headerData)?.let { initData?.headerConfig = it }
            ChatConfigParser.parse(config.footerData)?.let { initData?.footerConfig = it }
            ChatConfigParser.parse(config.inputData)?.let { initData?.inputConfig = it }
        }
        repo.attachScope(viewModelScope)

        // Each send result is mirrored into errorLiveData; processNextPendingMessage itself sets a
        // LOADING result synchronously, and the status check keeps that from sending another
        // message, so only a finished send moves the queue on.
        repo.resultLiveData.observeForever { pair ->
            errorLiveData.value = pair
            if (pair.second.status != ResponseStatus.LOADING) {
                processNextPendingMessage()
            }
            val response = pair.second
            val messageId = pair.first
            val id = response.data?.id
            // Once the server has assigned an id, the client message id is stored against it.
            if (id != null && messageId != null) {
                chatRepository.saveMessageState(messageId, id)
            }
            // A result that asks for a refresh marks the message unread for the window.
            if (response.data?.shouldRefresh == true) {
                updateMessageReadState(messageId ?: "", false)
            }
        }

        // Adds the fetched chat items to the message store, before or after the existing ones.
        repo.chatListLiveData.observeForever { pair ->
            val response = pair.second
            // Only a successful page is merged, but pollingResponseLiveData below is set for every
            // response, failures included.
            if (response.status == ResponseStatus.SUCCESS) {
                val isPrepend = pair.first
                val chatItems = response.data?.chatItems
                var addedCount = 0
                if (chatItems != null) {
                    for (chatItem in chatItems) {
                        try {
                            // Items the curator cannot build are skipped, and an exception from
                            // one item is logged so the rest of the page still loads.
                            val message = curator.buildMessageBody(chatItem) ?: continue
                            val messageStore = curator.repo.messageStore
                            // A page marked for prepending (older messages) goes before the stored
                            // ones, anything else after; an item counts as added only when the
                            // store returns non-null.
                            val added = if (isPrepend == true) {
                                messageStore.prependMessage(message) != null
                            } else {
                                messageStore.appendMessage(message) != null
                            }
                            if (added) {
                                addedCount++
                            }
                        } catch (e: Exception) {
                            AnalyticsTracker2.logException(e, true)
                        }
                    }
                }
                // Example: a page of 10 items of which 7 were added posts 7 with all rows rebuilt
                // from the store.
                feedItemsState.value = Pair(addedCount, curator.buildAllWindowItems())
            }
            pollingResponseLiveData.value = response
        }

        // Puts a resolved media url into every stored message with the given key.
        repo.mediaUrlLiveData.observeForever { pair ->
            val url = pair.second.data?.url
            if (url != null) {
                for (section in chatRepository.messageStore.getSections()) {
                    val data = section.findMessage(pair.first)?.data ?: continue
                    // A selection bubble gets a new image for the url, keeping its old width and
                    // height.
                    val imageData = data as? ChatSDKSelectionData
                    if (imageData != null) {
                        val width = imageData.image.width
                        val height = imageData.image.height
                        imageData.image = ImageData(url, height = height, width = width)
                    }
                    val mediaData = data as? MediaMessageData
                    if (mediaData != null) {
                        // A media bubble takes the url, and its metadata is published again
                        // through onMediaUpdated as a non-retry.
                        mediaData.updateUrl(url)
                        onMediaUpdated(mediaData.messageId, mediaData.mediaKey, mediaData.mediaMetaData, isRetry = false)
                    }
                }
            }
            // The pair is passed on even when no url came back.
            mediaUrlLiveData.value = pair
        }

        EventBus.subscribe(MqttEventTracker.EventKey, mqttEventListener)

        // Upload results move the queue on the same way as send results: only once they are no
        // longer LOADING.
        repo.mediaUploadLiveData.observeForever { pair ->
            mediaUploadState.value = pair
            if (pair.second.status != ResponseStatus.LOADING) {
                processNextPendingMessage()
            }
        }
    }

    // Publishes the cached messages of the conversation and returns their count.
    private suspend fun loadCachedMessageCount(): Int? {
        val initData = initData ?: return null
        val conversationId = initData.conversationId ?: return null
        val userId = ChatUtils.getUserData().userId
        val clientId = ChatUtils.getUserData().clientId
        // With no DAO, the feed is built from null and null is returned.
        val messages = chatRepository.chatDao?.getMessages(clientId, userId, conversationId)
        feedItemsState.postValue(curator.buildFeedItems(messages))
        return messages?.size
    }

    // Restores the conversation from the session data when no conversation id is known yet.
    private suspend fun initializeSession(): Pair<Boolean, Int> {
        // Stays -1 when no restore happens, telling the caller that no stored count was read.
        var messageCount = -1
        if (conversationId == null) {
            val initData = initData
            // A restore happens only when the start-up data carries session data but no
            // conversation id.
            if (initData?.sessionData != null && initData.conversationId == null) {
                val application = ChatSdkInitializer.application
                val initInterface = ChatSdkInitializer.requireInitInterface()
                // The host signs the session in again; the conversation is the stored session's.
                val snapshot = initInterface.restoreState(initData.sessionData, null)
                // The restored snapshot's conversation id wins; the one inside the session data is
                // the fallback.
                conversationId = (snapshot as? SessionData)?.conversationId ?: initData.sessionData?.conversationId
                // The stored message count of that conversation; with no DAO, -1 stays.
                messageCount = chatRepository.chatDao
                    ?.getMessages(ChatUtils.getUserData().clientId, ChatUtils.getUserData().userId, conversationId ?: "")
                    ?.size ?: messageCount
            }
        }
        // Written even when null, so ChatUtils always holds this call's result.
        ChatUtils.conversationId = conversationId
        // True when this field is neither null nor empty, or when initData has a conversation id.
        val hasSession = !conversationId.isNullOrEmpty() || initData?.conversationId != null
        return Pair(hasSession, messageCount)
    }

    // Fetches the chats of the conversation and remembers the id of the first one.
    private suspend fun fetchLatestChatId(): ApiResponse<ChatListResponse>? {
        val initData = initData ?: return null
        val conversationId = initData.conversationId ?: return null
        val clientId = ChatUtils.getUserData().clientId
        // Fetches the conversation's chats with the flag true and no cursor.
        val response = chatRepository.fetchChats(clientId, conversationId, true, null)
        if (response.status == ResponseStatus.SUCCESS) {
            // The first item's chatId becomes the repository's latestChatId; a failure or an empty
            // page leaves it unchanged.
            val latestId = response.data?.chatItems?.firstOrNull()?.chatId
            if (latestId != null) {
                chatRepository.latestChatId = latestId
            }
        }
        return response
    }

    fun updateMessageUploadState(
        messageId: String,
        isUploading: Boolean,
    ) {
        // Sets the message's loading flag in the repository; only the start of an upload redraws
        // all rows here.
        chatRepository.updateLoading(messageId, isUploading)

        if (isUploading) {
            messagesLiveData.value = Pair(false, curator.buildAllWindowItems())
        }
    }

    fun startPolling(
        chatStateSessionId: String?,
        config: LifecycleOwner?
    ) {
        // Needs both the fetched config flag and polling enabled in ChatSDKState; otherwise
        // nothing happens.
        if (isConfigEnabled() && ChatSDKState.isPollingEnabled) {
            compressionJob?.cancel()
            // A running fetch or an existing poller means polling is already set up
            if (fetchJob?.isActive == true || pollingManager != null) return

            fetchJob =
                viewModelScope.launch {
                    // The poller is assigned inside the coroutine, so until it runs only
                    // fetchJob's active state blocks a second call.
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
        // Opening a path is handled by the state helper, with all flags passed through unchanged.
        eventHandler.openPath(isExternal, clearStack, finishCurrent, path, title, source)
    }

    /**
     * Sends the buffered events to the repository under the client session id and empties
     * attachmentsList.
     */
    fun flushEventBuffer() {
        flushJob?.cancel()

        // Group the buffered payloads by their event key; keys without payloads get an empty list
        val identifierToPayloads = HashMap<String, MutableList<Any?>>()
        // Example: events (x, p1), (x without payload) and (y, p2) give {x: [p1], y: [p2]}; a key
        // seen only without a payload maps to an empty list.
        attachmentsList.filterIsInstance<BufferedEvent>().forEach { item ->
            val key = item.key
            if (!identifierToPayloads.containsKey(key)) {
                identifierToPayloads[key] = mutableListOf()
            }
            if (item is BufferedEvent.WithPayload) {
                identifierToPayloads[key]?.add(item.payload)
            }
        }

        // Without a client session id nothing is sent, yet the buffer is still cleared below.
        initData?.clientSessionId?.let { sessionKey ->
            val repository = chatRepository
            val requestMap = HashMap<String, Any>()
            requestMap[sessionKey] = identifierToPayloads
            // Runs in the repository's scope on IO with a handler that ignores failures; the list
            // is cleared before the sync finishes.
            repository.repositoryScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                repository.syncEventBuffer(requestMap)
            }
        }

        // Also removes the picked media added by mediaAdded, since both kinds share the list.
        attachmentsList.clear()
    }

    /**
     * Only non-null arguments overwrite initData, so values from an earlier call stay when a later
     * call passes null.
     */
    fun initiateStartUpFlow(
        payload: Serializable?,
        clientSessionId: String?,
        source: String?,
        windowConfig: ChatWindowConfig?,
        inputConfig: ChatInputConfig?
    ) {
        payload?.let { initData?.payload = it }
        clientSessionId?.let { initData?.clientSessionId = it }
        source?.let { initData?.source = it }
        windowConfig?.let { initData?.windowConfig = it }
        inputConfig?.let { initData?.inputConfig = it }

        loaderCount++
        val current = System.currentTimeMillis()

        AnalyticsTracker2.trackEvent("LOADER_VISIBLE", mapOf("current_time" to current.toString()))

        // The three fetches run in order in one coroutine, so chat messages are asked for only
        // after the config and init-data calls returned; any exception posts error code 1 and
        // skips the rest.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                errorCodeLiveData.postValue(1)
            }
        ) {
            fetchSession(this@ChatSDKMainActivityVM)
            fetchInitData(this@ChatSDKMainActivityVM)
            // Returns at once without a request when no conversation id is known yet.
            fetchChatMessages(this@ChatSDKMainActivityVM)
        }
    }

    /**
     * False until fetchSession has posted a config whose value is true.
     */
    fun isConfigEnabled(): Boolean = configLiveData.value?.value == true

    /**
     * Queues a bot answer as a request and shows it at once as a sending bubble in the window.
     */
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
            ZiaMessageData(
                text = text ?: "",
                requestBody = commonMetaData,
                items = items,
                isResponse = isQuickReply,
                parentMessageId = parentDataInternalMessageId,
                parentTimestamp = clientTimestamp
            )
        // Sender type 1 and sub type zia_message, with no reply data.
        val queuedMessage = ChatMessageData(kind, messageId, null, 1, "zia_message")
        pendingMessages.add(queuedMessage)

        // The message is queued first so processNextPendingMessage finds it; when a send is under
        // way, the message waits for a later result to move the queue on.
        if (!isChatSessionActive) processNextPendingMessage()

        // Show the message locally in the sending state until the server confirms it
        val date = System.currentTimeMillis()
        val headerText =
            TextData(
                text,
                ChatColors.getMessageTextColor(),
                alignment = "left",
                maxLines = 2
            )
        val headerBgColor = ChatColors.getBubbleColor()
        // The client id comes from preferences, -1 when none is stored.
        val owner =
            ChatMessageMeta(
                SenderType.ZIA_SENDER,
                BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                ChatUtils.getUserId(),
                senderImage = null
            )
        val sendingStatus = DeliveryStatus.SENDING
        val statusColor = ChatColors.getDeliveryStatusColor(sendingStatus)
        val timeText = TimeFormatter.formatTime(date)
        val timestampColor = ChatConfigHolder.chatTheme
            ?.theme
            ?.bubbleColors
            ?.sender
            ?.timestampColor
        val subHeaderText = TextData(
            timeText,
            timestampColor,
            alignment = "left",
            maxLines = 2
        )
        val footerConfig = UserMessageMeta(clientTimestamp, parentDataInternalMessageId, isQuickReply, commonMetaData)
        val bubbleColor = ChatColors.getBubbleColor()
        val bubbleStrokeColor = ChatColors.getBubbleStrokeColor()
        val userMessageSendingData = ChatTextMessageData(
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
        // Rows are built for this bubble alone and posted with true; setValue means this must run
        // on the main thread.
        newMessagesLiveData.value = Pair(true, curator.buildWindowItems(ChatWindowItem(userMessageSendingData)))
        // Posts GONE for the parent message, so the window hides what it shows for it.
        messageStatusLiveData.value = Pair(parentDataInternalMessageId, VisibilityState.GONE)
    }

    // endregion

    // region MQTT Management

    fun reconnectMqtt(fetchConfig: Boolean) {
        // Runs on IO under MqttReconnectionExceptionHandler, and first clears the busy state of
        // banner 200.
        viewModelScope.launch(Dispatchers.IO + MqttReconnectionExceptionHandler(this)) {
            //1. reset update banner
            updateErrorBanner(200, false)

            // The chat state is fetched again only when asked and one of the auth, topic or
            // subscription endpoints does not parse.
            if (fetchConfig && hasMissingConfig()) {
                val result = chatRepository.fetchChatState(conversationId, initData?.source)
                when (result?.status) {
                    ResponseStatus.SUCCESS -> {
                        result?.data?.let { data ->
                            data.session?.let(::processSession)
                            data.chatFeed?.let(chatFeedState::postValue)
                        }
                    }

                    // ERROR marks banner 200 busy and stops, API_CODE posts error code 1 and
                    // stops, and any other status or a null result also stops before the user
                    // config is fetched.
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
            // Without start-up data or a conversation id, the user config is not fetched.
            val conversationId = data.conversationId ?: return@launch
            val clientId = ChatUtils.getUserData().clientId

            // Fetched without a loader (isLoading false); only an ERROR result marks banner 200
            // busy.
            val result = chatRepository.fetchUserConfig(
                clientId = clientId,
                conversationId = conversationId,
                isLoading = false,
                callerName = chatRepository.requestSource
            )
            when (result.status) {
                ResponseStatus.ERROR -> updateErrorBanner(200, true)
                else -> Unit
            }
        }
    }

    /**
     * Returns while hasMoreMessages is set; otherwise cancels refreshJob and launches a new
     * polling coroutine into pollJob.
     */
    fun startPolling() {
        if (hasMoreMessages) {
            return
        }

        refreshJob?.cancel()
        pollJob = viewModelScope.launch(block = ChatPollingCoroutine(this))
    }

    /**
     * Dequeues one message per call. An empty queue or an unknown conversation clears
     * isChatSessionActive (the message stays at the head), and any other call sets it before
     * sending, so the flag is true while a send from this queue is in progress.
     */
    fun processNextPendingMessage() {
        if (pendingMessages.isEmpty()) {
            isChatSessionActive = false
        } else {
            isChatSessionActive = true
            pendingMessages.remove().let { messageData ->
                val messageId = messageData.messageId
                // A dequeued message whose id is in pendingMessageIds is dropped with its id, and
                // the next one is tried. Example: queue [m1, m2] with {m1} sends m2 and leaves the
                // set empty.
                if (pendingMessageIds.contains(messageId)) {
                    pendingMessageIds.remove(messageData.messageId)
                    processNextPendingMessage()
                    return@let
                }

                // Without a conversation the message goes back to the head and the flag clears; a
                // later call, such as retryFailedMessages2, sends it.
                if (initData?.conversationId == null) {
                    pendingMessages.addFirst(messageData)
                    isChatSessionActive = false
                    return@let
                }

                initData?.let {
                    it.conversationId?.let { conversationId ->
                        val repository = chatRepository
                        // Set synchronously with setValue, so this must run on the main thread;
                        // the observer in init sees LOADING and does not send another message.
                        repository.resultLiveData.setValue(
                            Pair(messageData.messageId, ApiResponse.loading())
                        )
                        // Client id from preferences (-1 when none is stored); the sender defaults
                        // to the current user id.
                        val clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1)
                        val sessionId = ChatUtils.getSessionId()
                        val senderInfo = messageData.senderDetails ?: ChatUserDetails(ChatUtils.getUserId())
                        // Chat v2 takes the client data from the core config, older versions from the message itself
                        val clientData = if (ChatConstants.featureConfig.chatVersion == "chat_v2") {
                            sendingMessageClientData?.clientData
                        } else {
                            messageData.clientData?.clientData
                        }
                        // The repository prepares the request before the launch below sends it.
                        repository.prepareMessageForSending(
                            messageData,
                            clientId,
                            conversationId,
                            sessionId,
                            senderInfo,
                            clientData
                        )
                        // The send runs on IO in the repository's scope under an exception handler
                        // that gets the message; its job is kept in sendMessageJob.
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

    fun processSession(session: ChatSessionPubSubChannel) {
        // With a conversation id, ChatUtils, the host and initData take it, and the host hears
        // whether the session is still open (status not resolved); only a missing id is tracked.
        session.conversationId?.let { conversationId ->
            ChatUtils.conversationId = conversationId
            ChatSdkInitializer.requireInitInterface().onConversationIdReceived(
                conversationId,
                ApiUrlBuilder.sdkType,
                session.status != ChatSessionType.resolved
            )
            initData?.conversationId = conversationId
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_conversation_id")
        )

        // Holds Unit when a session id arrived and null otherwise, which the check below reads.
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

        AnalyticsTracker2.trackEvent("CHAT_INIT_MODE", session.status.toString())

        // Each pub-sub config that parses is stored on initData; each that does not is tracked as
        // missing.
        ChatActionRouter.parseConfig(session.pubsubInfo)?.let {
            initData?.conversationConfig = it
        } ?: AnalyticsTracker2.trackEvent(
            "MISSING_ESSENTIAL_DATA",
            mapOf("type" to "session_conversation_config")
        )

        ChatActionRouter.parseConfig(session.conversationUserPubsubConfig)?.let {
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

        // A missing channel config is tracked only for support SDK types, and a missing partner
        // client config only for the messaging type.
        val channelConfigUpdated = ChatActionRouter.parseConfig(session.userChannelPubSubConfig)?.let {
            initData?.channelConfig = it
        }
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

        // The channel topic is subscribed on the main thread, and only when MQTT credentials
        // exist.
        if (isMqttEnabled()) {
            viewModelScope.launch(Dispatchers.Main) {
                ChatActionRouter.subscribeToChannel(
                    mqttClient,
                    initData?.channelTopic,
                    initData?.getMqttCredentials()
                )
            }
        }

        // Posted last, once initData holds the new ids and configs.
        chatSummaryState.postValue(session)
    }

    /**
     * Sends an audio message.
     *
     * @param data The recorded audio input.
     * @param caption Optional caption text.
     * @param quoteMessage Optional quoted message metadata.
     * @param unreadCount Optional unread count to publish.
     */
    fun sendAudioMessage(
        data: AudioInputBottomSheetChatSDKFragment.AudioInputData,
        caption: String?,
        quoteMessage: ChatMessageMeta?,
        unreadCount: Int?,
    ) {
        // 1. Generate ID for AAC file naming
        val audioId = com.zomato.chatsdk.utils.ChatUtils.generateMessageId()

        // 2. Prepare Data
        val clientData = sendingMessageClientData
        // One clock reading serves both the timestamp text and the epoch time of the bubble.
        val currentTimeMillis = System.currentTimeMillis()
        val sessionInfo = ChatConstants.sessionInfo
        // Without session info, media and text are both taken as enabled.
        val isMediaEnabled = sessionInfo?.isMediaEnabled() ?: true
        val isTextEnabled = sessionInfo?.isTextEnabled() ?: true

        // The quote text is the sender name, or null when that name is blank.
        val quotedTextData =
            if (clientData?.senderName.isNullOrBlank()) {
                null
            } else {
                TextData2(text = clientData?.senderName, color = ChatColors.getQuoteColor())
            }
        // Chat v2 shows the user's image and name on the bubble; other versions show the quote
        // text as the name, and only they mark the bubble read when text is enabled.
        val isChatV2Enabled = sessionInfo?.getChatVersion() == "chat_v2"
        val imageUrl = if (isChatV2Enabled) ChatUtils.getUserData().userImageUrl else null

        // 3. Build UI Equivalent: AudioBubbleData
        val bubbleData =
            AudioMessageData(
                mediaMetaData = data.mediaMetaData,
                fileName = data.fileName,
                // Caption
                caption = TextData2(caption, ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
                captionRenderColor = ChatColors.getCaptionColor(),
                captionVisibility = (caption ?: "").length <= 512,
                // Reply
                replyMetaData = quoteMessage,
                // Status
                deliveryStatus = DeliveryStatus.SENDING,
                statusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
                statusIcon = null,
                linkData = data.linkedUrl?.let { ChatLinkData(0L, it, false, "") },
                messageId = audioId,
                serverMessageId = null,
                // Owner
                owner =
                    ChatMessageMeta(
                        owner = if (!data.linkedUrl.isNullOrEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER,
                        clientId = ChatUtils.getUserData().clientId,
                        userId = ChatUtils.getUserData().userId,
                        senderImage = imageUrl?.let { ImageData2(it) },
                        senderName =
                            if (isChatV2Enabled) {
                                TextData2(ChatUtils.getUserData().userName)
                            } else {
                                quotedTextData
                            },
                    ),
                // Metadata
                timestampText =
                    TimeFormatter
                        .formatTime(
                            currentTimeMillis,
                        ).let {
                            TextData2(
                                it,
                                ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor,
                                minLines = 1,
                                maxLines = 2,
                            )
                        },
                timestampInEpochMillis = currentTimeMillis,
                // Config
                textColor = ChatColors.getMessageTextColor(),
                bubbleColor = ChatColors.getBubbleColor(),
                reactionColor = ChatColors.getReactionColor(),
                isRead = isTextEnabled && !isChatV2Enabled,
                isMediaEnabled = isMediaEnabled,
                isChatV2Enabled = isChatV2Enabled,
                quotedMessage = quotedTextData,
            )

        // 4. Update UI
        val chatWindowItem = ChatWindowItem(data = bubbleData)
        // Rows for this bubble alone are built; its caption shows for up to 512 characters (512
        // gives true, 513 false).
        val newWindowItems = curator.buildWindowItems(chatWindowItem)
        // setValue, so sending audio must happen on the main thread.
        messagesLiveData.setValue(Pair(true, newWindowItems))

        // The unread count is published only when one is given.
        unreadCount?.let {
            unreadCountLiveData.setValue(it)
        }

        // 5. Prepare API Request
        val repoQuoteMessage = quoteMessage?.let { curator.getMessageMetaData(it) }
        // The audio request is labelled as media_message with a single item; its path is the
        // recorded local file.
        val fileType = MediaUploadType.IMAGE
        // The request carries mime type audio/mpeg, the recorded metadata and the linked url as
        // parent message id, under the same audio id the bubble uses.
        val request =
            ChatMessageData(
                data =
                    MediaItemData(
                        path = data.mediaMetaData?.localFilePath,
                        caption = caption,
                        key = null,
                        mimeType = "audio/mpeg",
                        metaData = data.mediaMetaData,
                        parentMessageId = data.linkedUrl,
                    ),
                messageId = audioId,
                replyData = repoQuoteMessage,
                subType = "media_message",
                unreadCount = unreadCount,
                clientData = sendingMessageClientData,
                senderImageUrl = ChatUtils.getUserData().userImageUrl,
            )

        // 6. Queue execution
        pendingMessages.add(request)
        // Sent now only when no queued send is under way.
        if (!isChatSessionActive) {
            processNextPendingMessage()
        }
    }

    /**
     * Sends media messages (images/videos/files).
     *
     * @param metaDataList List of files to upload.
     * @param imageCaption Caption text.
     * @param messageId Unique ID for tracking this specific message batch.
     * @param quoteMessage Optional quoted metadata.
     * @param linkedUrl Optional linked link.
     * @param unreadCount Optional unread count to publish.
     */
    fun sendMediaMessages(
        metaDataList: List<MediaMetaData?>,
        imageCaption: String,
        messageId: String,
        quoteMessage: ChatMessageMeta?,
        linkedUrl: String?,
        unreadCount: Int?,
    ) {
        // 1. Prepare Data
        val clientData = sendingMessageClientData
        // One clock reading serves both the timestamp text and the epoch time of the list bubble.
        val currentTimeMillis = System.currentTimeMillis()
        val sessionInfo = ChatConstants.sessionInfo
        val isMediaEnabled = sessionInfo?.isMediaEnabled() ?: true
        val isTextEnabled = sessionInfo?.isTextEnabled() ?: true
        val quotedTextData =
            if (clientData?.senderName.isNullOrBlank()) {
                null
            } else {
                TextData2(text = clientData?.senderName, color = ChatColors.getQuoteColor())
            }
        val isChatV2Enabled = sessionInfo?.getChatVersion() == "chat_v2"
        val imageUrl = if (isChatV2Enabled) ChatUtils.getUserData().userImageUrl else null

        // 2. Build Molecules (Media Items) for UI
        val moleculeList =
            metaDataList.mapIndexed { index, mediaMetaData ->
                val moleculeId = index.toString()
                // Each molecule's id is its index as text, so three files give 0, 1 and 2; a null
                // metadata becomes a document molecule with an empty name and path, and the path
                // prefers the thumbnail.
                ChatMoleculeData(
                    id = moleculeId,
                    moleculeType =
                        when (mediaMetaData?.mediaType) {
                            MediaType.IMAGE -> MoleculeType.IMAGE
                            MediaType.VIDEO -> MoleculeType.VIDEO
                            MediaType.AUDIO -> MoleculeType.AUDIO
                            MediaType.PDF -> MoleculeType.PDF
                            else -> MoleculeType.DOCUMENT
                        },
                    image = ChatConfigHolder.attachmentConfig.placeholderImage,
                    fileName = mediaMetaData?.fileName ?: "",
                    isDownloading = false,
                    filePath = mediaMetaData?.thumbnailPath ?: mediaMetaData?.filePath ?: "",
                    mediaKey = null,
                    mediaMetaData = mediaMetaData,
                    showMetadata = mediaMetaData != null && mediaMetaData.isCompressed,
                )
            }
        // 3. Build UI Equivalent: MoleculeBubbleData
        val bubbleData =
            PendingEmailMessageData(
                // Reply
                replyMetaData = quoteMessage,
                deliveryStatus = DeliveryStatus.SENDING,
                infoVisibility = false,
                linkData = linkedUrl?.let { ChatLinkData(0L, it, false, "") },
                headerData = null,
                textColor = ChatColors.getMessageTextColor(),
                // Status
                statusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
                messageId = messageId,
                serverMessageId = null,
                // Owner
                owner =
                    ChatMessageMeta(
                        owner = if (!linkedUrl.isNullOrEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER,
                        clientId = ChatUtils.getUserData().clientId,
                        userId = ChatUtils.getUserData().userId,
                        senderImage = imageUrl?.let { ImageData2(it) },
                        senderName =
                            if (isChatV2Enabled) {
                                TextData2(ChatUtils.getUserData().userName)
                            } else {
                                quotedTextData
                            },
                    ),
                timestampText =
                    TimeFormatter.formatTime(currentTimeMillis).let {
                        TextData2(
                            it,
                            ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor,
                            minLines = 1,
                            maxLines = 2,
                        )
                    },
                // Metadata
                timestampInEpochMillis = currentTimeMillis,
                footerData = null,
                molecules = moleculeList,
                showStatus = !isChatV2Enabled,
                caption = TextData2(imageCaption, ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
                captionVisibility = imageCaption.length <= 512,
                captionRenderColor = ChatColors.getCaptionColor(),
                reactionColor = ChatColors.getReactionColor(),
                isRead = isTextEnabled && !isChatV2Enabled,
                isMediaEnabled = isMediaEnabled,
                isChatV2Enabled = isChatV2Enabled,
                quotedMessage = quotedTextData,
            )

        // 4. Update UI
        messagesLiveData.setValue(
            Pair(
                true,
                curator.buildWindowItems(ChatWindowItem(data = bubbleData).also { curator.repo.messageStore.appendMessage(it) }),
            ),
        )

        // The unread count is published only when given; the list bubble was already appended to
        // the curator's message store before its rows were posted.
        unreadCount?.let {
            unreadCountLiveData.setValue(it)
        }

        // 5. Check for Video Compression
        val videoMediaMeta = metaDataList.firstOrNull { it != null && it.mediaType == MediaType.VIDEO && !it.isCompressed }
        if (videoMediaMeta != null) {
            // Compression tasks are queued for every video molecule; a missing molecule list is reported as an error
            if (bubbleData.attachments?.forEach { molecule ->
                    val localUri = molecule.mediaMetaData?.localUri
                    // forEach returns Unit, so the null test above is true only when the bubble
                    // has no attachment list; a molecule without a local uri is skipped.
                    if (localUri != null) {
                        val mediaMeta = molecule.mediaMetaData
                        if (mediaMeta != null && molecule.moleculeType == MoleculeType.VIDEO) {
                            val helper = videoCompressionHelper
                            // Each video molecule becomes a task tagged with this message id, and
                            // the helper starts only when it is idle.
                            helper.pendingTasks.add(VideoCompressionTask(localUri, mediaMeta, messageId))
                            if (!helper.isCompressing) {
                                helper.startCompression()
                            }
                        }
                    }
                } == null
            ) {
                // With no attachment list, the message fails at once for the window.
                errorLiveData.postValue(
                    Pair(messageId, ApiResponse.error("Internal Error")),
                )
            }
            // The message is not queued here; enqueueMediaMessage queues it once no video in it is
            // left uncompressed.
            return
        }

        // 6. Queue Message (if no video compression needed)
        val repoQuoteMessage = quoteMessage?.let { curator.getMessageMetaData(it) }
        // The factory builds the list request, and the quoted reply is added by copy.
        pendingMessages.add(
            MessageFactory.createEmailMessage(
                metaDataList,
                imageCaption,
                messageId,
                linkedUrl,
                null,
                unreadCount,
                sendingMessageClientData,
            ).copy(replyData = repoQuoteMessage),
        )
        if (!isChatSessionActive) processNextPendingMessage()
    }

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
        // Pictures get an image media key and every other type a video key, both made from the
        // message id and the chat id.
        val zSnippetData = when (mediaType) {
            MediaType.IMAGE -> {
                com.zomato.chatsdk.utils.ChatUtils.getImageMediaKey(messageId, initData?.chatId)
            }

            else -> {
                com.zomato.chatsdk.utils.ChatUtils.getVideoMediaKey(messageId, initData?.chatId)
            }
        }
        // The key is written into the caller's metadata object, so the bubble and the request
        // carry the same key.
        messageTrackingData.mediaKey = zSnippetData
        // This sender reads clientData, not sendingMessageClientData.
        val senderData = clientData
        val createdAtMillis = System.currentTimeMillis()
        // A null flag counts as enabled; only an explicit false turns it off.
        val sendToGptKey = ChatConstants.featureConfig.isSendToGptEnabled != false
        val showFeedbackKeys = ChatConstants.featureConfig.isFeedbackEnabled != false
        val senderName = if (!senderData?.senderName.isNullOrBlank()) {
            TextData2(text = senderData?.senderName, color = ChatColors.getSenderNameColor())
        } else null

        val isChatV2Variant = ChatConstants.featureConfig.chatVersion == "chat_v2"
        val accountId = if (isChatV2Variant) ChatUtils.getUserData().userImageUrl else null

        // isSent is true for captions up to 512 characters (512 gives true, 513 false); the bubble
        // belongs to the bot side when a url is given.
        val message = MediaMessageData(
            media = ImageData2(url = messageTrackingData.filePath ?: "",
                width = messageTrackingData.width,
                height = messageTrackingData.height,
                mediaKey = zSnippetData),
            status = MediaState.TO_BE_UPLOADED,
            bottomText = TextData2(text = caption, color = ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
            bubbleColor = ChatColors.getBubbleColor(),
            isSent = (caption ?: "").length <= 512,
            clientId = messageId,
            quickReplies = null,
            sender = ChatMessageMeta(
                owner = if (url != null && url.isNotEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER,
                clientId = ChatUtils.getUserData().clientId,
                userId = ChatUtils.getUserData().userId,
                senderName = if (isChatV2Variant) TextData2(ChatUtils.getUserData().userName) else senderName,
                senderImage = accountId?.let { ImageData2(it) }
            ),
            messageMeta = replyMeta,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
            timeStamp = TextData2(text = TimeFormatter.formatTime(createdAtMillis), color = ChatConfigHolder.chatTheme?.theme?.bubbleColors?.sender?.timestampColor, minLines = 1, maxLines = 2),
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
        // The message is added to the window and its store (a redraw keeps it) before anything is sent, in the SENDING
        // state.
        messagesLiveData.setValue(Pair(true, curator.buildWindowItems(ChatWindowItem(message).also { curator.repo.messageStore.appendMessage(it) })))

        // The bulk count is published as the unread count.
        bulkMessageCount?.apply {
            unreadCountLiveData.setValue(this)
        }

        // Videos that still need compression go through the compression queue first
        if (mediaType == MediaType.VIDEO && !skipCompression) {
            val helper = videoCompressionHelper
            // The task's source is the local uri, then the local file path, then an empty path.
            helper.pendingTasks.add(VideoCompressionTask(messageTrackingData.localUri ?: messageTrackingData.localFilePath.orEmpty(), messageTrackingData, messageId))
            if (!helper.isCompressing) {
                helper.startCompression()
            }
            return
        }

        // The factory gets the url, the chat id, the bulk count and skipCompression under its own
        // parameter names; the reply is added by copy.
        pendingMessages.add(
            MessageFactory.createMediaMessage(
                metaData = messageTrackingData,
                caption = caption,
                messageId = messageId,
                stickyText = url,
                ownerDetails = null,
                errorMsg = initData?.chatId,
                systemTimestamp = bulkMessageCount,
                mediaType = mediaType,
                isMediaDownloaded = skipCompression,
                clientData = clientData
            ).copy(replyData = replyMeta?.let { curator.getMessageMetaData(it) })
        )
        if (!isChatSessionActive) processNextPendingMessage()
    }

    fun sendLocationMessage(
        location: LocationPoint,
        caption: String,
        replyMeta: ChatMessageMeta?,
        bulkMessageCount: Int?
    ) {
        // Each location gets a new client id.
        val clientId = com.zomato.chatsdk.utils.ChatUtils.generateMessageId()
        val senderData = clientData
        val createdAtMillis = System.currentTimeMillis()
        val sendToGptKey = ChatConstants.featureConfig.isSendToGptEnabled != false
        val showFeedbackKeys = ChatConstants.featureConfig.isFeedbackEnabled != false
        val senderName = if (!senderData?.senderName.isNullOrBlank()) {
            TextData2(text = senderData?.senderName, color = ChatColors.getSenderNameColor())
        } else null

        val isChatV2Variant = ChatConstants.featureConfig.chatVersion == "chat_v2"
        val accountId = if (isChatV2Variant) ChatUtils.getUserData().userImageUrl else null

        // The map image and the coordinates fill a bubble in the LOCATION state; the caption
        // length sets isSent as for media.
        val message = MediaMessageData(
            media = ImageData2(location.imageUrl),
            status = MediaState.LOCATION,
            isLocationMessage = true,
            bottomText = TextData2(text = caption, color = ChatColors.getMessageTextColor(), minLines = 1, maxLines = 2),
            bubbleColor = ChatColors.getBubbleColor(),
            isSent = caption.length <= 512,
            clientId = clientId,
            quickReplies = null,
            sender = ChatMessageMeta(
                owner = SenderType.SENDER,
                clientId = ChatUtils.getUserData().clientId,
                userId = ChatUtils.getUserData().userId,
                senderName = if (isChatV2Variant) TextData2(ChatUtils.getUserData().userName) else senderName,
                senderImage = accountId?.let { ImageData2(it) }
            ),
            messageMeta = replyMeta,
            deliveryStatus = DeliveryStatus.SENDING,
            deliveryStatusColor = ChatColors.getDeliveryStatusColor(DeliveryStatus.SENDING),
            timeStamp = TextData2(text = TimeFormatter.formatTime(createdAtMillis), color = ChatConfigHolder.chatTheme?.theme?.bubbleColors?.sender?.timestampColor, minLines = 1, maxLines = 2),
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
        // Rows for this bubble alone are posted with true.
        messagesLiveData.setValue(Pair(true, curator.buildWindowItems(ChatWindowItem(message))))

        bulkMessageCount?.apply {
            unreadCountLiveData.setValue(this)
        }

        // The payload uses the image url as location id and the caption as address.
        pendingMessages.add(
            ChatMessageData(
                data = LocationPayload(
                    locationId = location.imageUrl,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    address = caption,
                    placeName = null
                ),
                messageId = clientId,
                replyData = replyMeta?.let { curator.getMessageMetaData(it) },
                senderType = 1,
                subType = "location",
                unreadCount = bulkMessageCount,
                clientData = clientData,
                senderImageUrl = ChatUtils.getUserData().userImageUrl
            )
        )
        if (!isChatSessionActive) processNextPendingMessage()
    }

    override fun markMessageFailed(messageId: String) {
        // postValue, so this may be called from any thread.
        errorLiveData.postValue(Pair(messageId, ApiResponse.ApiResponseFactory.error("Internal Error")))
    }

    fun sendMessages(messages: MutableList<UploadItem>, item: SendMessageParams? = null) {
        // Check if the device is connected to the internet
        if (!ChatActionRouter.isNetworkAvailable()) {
            // If not connected, nothing is sent
            return
        }
        // An empty batch sends nothing, even when item carries a message.
        if (messages.isEmpty()) return
        var currentMessage: UploadItem? = null
        // A given item is shown at once as a sending text bubble and sent on its own through
        // sendMessage; it is also added to the batch below.
        item?.let { messageItem ->
            val sendingMessage = ChatMessageCurator.buildSendingTextMessage(
                messageItem.text,
                messageItem.internalId,
                messageItem.replyData,
                clientData
            )
            currentMessage = UploadItem(messageItem.internalId, null, sendingMessage.text, DeliveryStatus.SENDING)
            messagesLiveData.value = Pair(
                true,
                curator.buildWindowItems(ChatWindowItem(data = sendingMessage))
            )
            // The unread count is converted with toInt before it is published.
            messageItem.unreadCount?.let { unreadCountLiveData.value = it.toInt() }
            // Under chat v2 the user's name goes in the chat session id slot; otherwise the client
            // data's session id does.
            chatRepository.sendMessage(
                messageData = ChatMessageData(
                    data = TextMessageData(
                        messageItem.text,
                        messageItem.textFormat
                    ),
                    messageId = messageItem.internalId,
                    replyData = messageItem.replyData?.let { ChatMessageCurator.buildReplyEntity(it) },
                    senderType = 1,
                    subType = "text_message",
                    unreadCount = messageItem.unreadCount,
                    extraData = messageItem.chatAttributes),
                clientId = BasePreferencesManager.getInt("chat_sdk_client_id", -1),
                conversationId = initData?.conversationId ?: "",
                mqttClientId = MqttConnectionManager.mqttClient?.connectionParams?.clientId,
                subject = ChatUtils.getUserData().userImageUrl,
                chatSessionId = if (ChatConstants.featureConfig.chatVersion == "chat_v2") ChatUtils.getUserData().userName else clientData?.chatSessionId
            )
        }

        // The batch is sent only when a conversation is known; without one, only the single direct
        // send above has happened.
        initData?.conversationId?.let { conversationId ->
            currentMessage?.let { msg ->
                messages.add(msg)
            }

            val sendUserMessageRequestDataList = ArrayList<SendUserMessageRequest>()
            // Each item becomes a request with its text (empty when none), its id, and the quoted
            // message's id as receiver.
            messages.forEach { message ->
                (message as? UploadItem)?.let {
                    sendUserMessageRequestDataList.add(
                        SendUserMessageRequest(
                            conversationId = conversationId,
                            text = message.textData?.text ?: "",
                            internalId = message.messageId,
                            replyReceiver = message.messageMeta?.id?.let { ReceiverRequest(senderType = it) },
                        )
                    )
                }
            }

            // The sent response is posted before the task runs; a failure of the task hands the
            // whole batch to onSendMessagesFailed.
            chatRepository.sentMessagesLiveData.postValue(Pair(messages, ApiResponse.getChatSentResponse()))
            chatRepository.sendMessagesJob = chatRepository.repositoryScope.launch(
                Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    chatRepository.onSendMessagesFailed(messages, throwable)
                }
            ) {
                chatRepository.sendMessagesTask(messages, conversationId, sendUserMessageRequestDataList)
            }
        }
    }

    @Throws(ChatSdkInitializationException::class)
    override suspend fun callGetMessageForPolling(): ApiResponse<ChatListResponse?>? {
        // Without a conversation id no poll runs: the repository cursor and connectivity read
        // through the older network info are tracked, and null is returned.
        val conversationId = initData?.conversationId
        if (conversationId == null) {
            AnalyticsTracker2.trackEvent(
                "GET_MESSAGE_POLLER_NULL_PARAMS_RECEIVED", mapOf(
                    "conversationId" to initData?.conversationId.toString(),
                    "newMessagePaginationInternalMessageId" to chatRepository.newMessageCursor.toString(),
                    "isInitialProcessingDone" to isNetworkAvailable().toString(),
                    "internetStatus" to (try {
                        // Any exception while reading connectivity is logged and reported as
                        // false.
                        val manager = ChatSdkInitializer.requireApplication()
                            .getSystemService("connectivity") as? ConnectivityManager
                        val activeNetworkInfo = manager?.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected
                    } catch (e: Exception) {
                        AnalyticsTracker2.logException(e, true)
                        false
                    }).toString()
            ))
            return null
        }
        // Polls for messages after the repository's newMessageCursor.
        val pollingResponse = chatRepository.fetchMessageForPolling(
            clientId = ChatUtils.getUserData().clientId,
            conversationId = conversationId,
            cursor = chatRepository.newMessageCursor
        )
        // A successful poll cancels the polling coroutine and runs onMessagingConnected in
        // refreshJob.
        if (pollingResponse.status == ResponseStatus.SUCCESS) {
            pollJob?.cancel(null)
            refreshJob = viewModelScope.launch {
                mqttClient.onMessagingConnected()
            }
        } else {
            if (ChatSDKState.isPollingEnabled) {
                if (!ChatSDKState.isPollingEnabled) {
                    return pollingResponse
                }
                // With polling enabled, an API_CODE failure returns without polling again; every
                // other failure calls startPolling(), which launches a new poll unless
                // hasMoreMessages is set.
                if (pollingResponse.status == ResponseStatus.API_CODE) {
                    return pollingResponse
                }
            }
            startPolling()
        }
        return pollingResponse
    }

    fun sendImagesWithCaption(replyData: ReplyData?, unreadCount: Int?, imageCaption: String, botMessageId: String?, list: List<*>?) {
        // Runs on the main thread, with exceptions logged by its own handler.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            AnalyticsTracker2.logException(throwable, true)
        }) {
            processAndSendImages(list, imageCaption, replyData, botMessageId, unreadCount)
        }
    }

    fun sendImages(replyData: ReplyData?, unreadCount: Int?, caption: String?, botMessageId: String?, imageList: List<*>) {
        // Does the same as sendImagesWithCaption but is launched without a handler of its own.
        viewModelScope.launch(Dispatchers.Main) {
            processAndSendImages(imageList, caption, replyData, botMessageId, unreadCount)
        }
    }

    fun sendPdfMessage(pdfSelectData: PdfSelectData, caption: String, botMessageId: String?, replyData: ReplyData?, unreadCount: Int?) {
        // The PDF gets a new client id, and its media key comes from getVideoMediaKey with the
        // conversation id.
        val internalId = com.zomato.chatsdk.utils.ChatUtils.generateMessageId()
        val mediaKey = com.zomato.chatsdk.utils.ChatUtils.getVideoMediaKey(internalId, initData?.conversationId)
        val sendingClientData = clientData
        val currentTimeMillis = System.currentTimeMillis()
        // A null flag shows the download button and the read status; only an explicit false hides
        // them.
        val showMediaDownload = ChatConstants.featureConfig.showMediaDownload != false
        val showReadStatus = ChatConstants.featureConfig.showReadStatus != false
        // A sender name is shown only when it is not blank.
        val senderNameText = if (!sendingClientData?.senderName.isNullOrBlank()) {
            TextData2(sendingClientData?.senderName, ChatColors.getSenderNameColor())
        } else {
            null
        }
        val isChatV2 = ChatConstants.featureConfig.chatVersion == "chat_v2"
        val userImageUrl = if (isChatV2) ChatUtils.getUserData().userImageUrl else null
        val captionText = TextData2(caption, ChatColors.getMessageTextColor(), maxLines = 1, alignment = "left")
        val captionBackgroundColor = ChatColors.getMediaCaptionBgColor()
        // Captions longer than 512 characters are shown collapsed
        val isCaptionWithinLimit = caption.length <= 512
        // The bubble belongs to the bot side when a bot message id is given.
        val owner = if (!botMessageId.isNullOrEmpty()) SenderType.ZIA_SENDER else SenderType.SENDER
        val meta = ChatMessageMeta(
            owner,
            ChatUtils.getUserData().clientId,
            ChatUtils.getUserData().userId,
            senderName = if (isChatV2) TextData2(ChatUtils.getUserData().userName) else senderNameText,
            senderImage = userImageUrl?.let { ImageData2(it) }
        )
        val deliveryStatus = DeliveryStatus.SENDING
        val deliveryStatusColor = ChatColors.getDeliveryStatusColor(deliveryStatus)
        val timestampText = TextData2(
            TimeFormatter.formatTime(currentTimeMillis),
            ChatConfigHolder.chatTheme?.theme?.timestampConfig?.textColor,
            maxLines = 1,
            alignment = "left"
        )
        val linkData = botMessageId?.let { ChatLinkData(0L, it, false, "") }
        val message = DocumentMessageData(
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
            backgroundColor = ChatColors.getBubbleColor(),
            mediaKey = mediaKey,
            isUploaded = false,
            uploadProgress = null,
            fileIcon = ChatConfigHolder.documentConfig.placeholderImage,
            fileInfoText = pdfSelectData.fileDetails,
            mediaMetaData = pdfSelectData.mediaMetaData,
            fileInfoColor = ChatColors.getCaptionColor(),
            showStatus = showReadStatus && !isChatV2,
            showDownload = showMediaDownload,
            isChatV2 = isChatV2,
            senderNameText = senderNameText
        )
        // Rows for this bubble alone are posted, and the unread count follows when given.
        messagesLiveData.value = Pair(true, curator.buildWindowItems(ChatWindowItem(data = message)))
        unreadCount?.let { unreadCountLiveData.value = it }
        // The request computes the same media key again and carries mime type application/pdf and
        // the bot message id.
        pendingMessages.add(
            ChatMessageData(
                data = MediaItemData(
                    pdfSelectData.uri,
                    caption,
                    com.zomato.chatsdk.utils.ChatUtils.getVideoMediaKey(internalId, initData?.conversationId),
                    "application/pdf",
                    pdfSelectData.mediaMetaData,
                    botMessageId
                ),
                messageId = internalId,
                replyData = replyData?.let { ChatMessageCurator.buildReplyEntity(it) },
                senderType = 1,
                subType = "media_message",
                unreadCount = unreadCount,
                clientData = clientData,
                senderImageUrl = ChatUtils.getUserData().userImageUrl
            )
        )
        if (!isChatSessionActive) {
            processNextPendingMessage()
        }
    }

    /**
     * Shows an outgoing text message in the chat and queues it for sending
     */
    fun sendTextMessage(
        message: String,
        messageId: String,
        messageMeta: ChatMessageMeta?,
        position: Int?,
        messageSubtype: String?,
        extraData: HashMap<String, Any>?
    ) {
        // The reply data is built from the quoted message's meta by the curator.
        val textMessageData = ChatMessageCurator.buildSendingTextMessage(message, messageId, messageMeta?.let { curator.toReplyData(it) }, clientData)
        // The bubble joins the message store before its rows are posted.
        messagesLiveData.value = Pair(true, curator.buildWindowItems(ChatWindowItem(textMessageData).also { curator.repo.messageStore.appendMessage(it) }))
        // A given position is also posted for the window to scroll to.
        if (position != null) {
            scrollPositionLiveData.value = position
        }
        // Queued as a text_message of sender type 1, with its position and extra data.
        pendingMessages.add(
            ChatMessageData(
                TextMessageData(message, messageSubtype),
                messageId,
                messageMeta?.let { curator.getMessageMetaData(it) },
                1,
                "text_message",
                position = position,
                extraData = extraData,
                clientData = clientData
            )
        )
        if (!isChatSessionActive) {
            processNextPendingMessage()
        }
    }

    /**
     * Shows or hides retry banner with appropriate actions
     */
    fun showRetryBanner(show: Boolean) {
        if (show) {
            // Banner 500 takes the theme's banner colours, with fixed yellow colours and the SDK
            // default colour when the theme has none; hiding uses the same id.
            errorStateBanner.showBanner(
                ErrorBannerData(
                    bannerId = 500,
                    title = TextData2(
                        ChatSdkInitializer.requireApplication().getString(R.string.chat_sdk_retry_toast),
                        ChatConfigHolder.chatTheme?.theme?.bannerColors?.textColor
                            ?: ColorData("yellow", "900"),
                        font = FontData(
                            "medium",
                            size = "300"
                        )
                    ),
                    icon = null,
                    button = ButtonData().apply {
                        type = "outline"
                        text = ChatSdkInitializer.requireApplication().getString(R.string.chat_sdk_try_again)
                        color = ChatConfigHolder.chatTheme?.theme?.bannerColors?.primaryColor
                            ?: ChatSDKInit.getDefaultColor()
                        bgColor = ChatConfigHolder.chatTheme?.theme?.bannerColors?.bgColor
                            ?: ColorData("yellow", "100")
                        borderColor = ChatConfigHolder.chatTheme?.theme?.bannerColors?.primaryColor
                            ?: ChatSDKInit.getDefaultColor()
                        size = "medium"
                    },
                    bgColor = ChatConfigHolder.chatTheme?.theme?.bannerColors?.bgColor
                        ?: ColorData("yellow", "100")
                )
            )
        } else {
            errorStateBanner.hideBanner(500)
        }
    }

    /**
     * Updates the error banner with the given id
     */
    fun updateErrorBanner(bannerId: Int, isBusy: Boolean) {
        errorStateBanner.updateBanner(bannerId, isBusy)
    }

    /**
     * Shows or hides the banner for disabled message sending
     */
    fun showDisabledBanner(show: Boolean) {
        if (show) {
            // Banner 600 shows the session's banner title and icon, grey 900 as background when
            // none is given, and no button.
            errorStateBanner.showBanner(
                ErrorBannerData(
                    bannerId = 600,
                    title = ChatConstants.sessionInfo?.bannerData?.title,
                    icon = ChatConstants.sessionInfo?.bannerData?.icon,
                    button = null,
                    bgColor = ChatConstants.sessionInfo?.bannerData?.bgColor
                        ?: ColorData("grey", "900")
                )
            )
        } else {
            errorStateBanner.hideBanner(600)
        }
    }

    override fun setTranscoder(transcoder: MediaTransformer?) {
        this.transcoder = transcoder
    }

    /**
     * Checks if MQTT is connected and topic is subscribed
     */
    override fun isSubscribed(): Boolean =
        if (MqttConnectionManager.mqttClient?.isConnected() == true &&
            initData?.getTopicConfigs()?.any {
                // True only while the client is connected and at least one of initData's topic
                // configs is subscribed; having no topic configs gives false.
                ChatUtils.isTopicSubscribed(
                    mqttClient,
                    it.topic
                )
            } == true
        ) {
            true
        } else {
            false
        }

    /**
     * Checks if any MQTT configuration endpoint is missing
     */
    fun hasMissingConfig(): Boolean =
        ChatActionRouter.parseValue(configData?.authEndpoint) == null ||
            ChatActionRouter.parseValue(configData?.topicEndpoint) == null ||
            ChatActionRouter.parseValue(configData?.subscriptionEndpoint) == null

    /**
     * Starts MQTT reconnection flow
     * Attempts to fetch new MQTT config and reconnect
     */
    fun startMqttReconnection() {
        // Does nothing while the client is connected.
        if (MqttConnectionManager.mqttClient?.isConnected() == true) {
            return
        }
        // Paging is reset and the stored broker sign-in and topics are dropped, and the client
        // disconnects before new config is fetched.
        pageIndex = 0
        initData?.mqttAuth = null
        initData?.mqttTopicConfig = null
        MqttConnectionManager.disconnect()
        // Fetches on IO; the empty handler drops any exception.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val response = chatRepository.fetchMqttConfig()
            if (response?.status == ResponseStatus.SUCCESS) {
                // A config that parses refills sign-in and topics; after a successful fetch the
                // reconnect on the main thread runs even when parsing gave nothing.
                ChatActionRouter
                    .parseMqttConfig(response?.data as PubSubConfigResponse?)
                    ?.let { mqtt ->
                        initData?.mqttAuth = mqtt.first
                        initData?.mqttTopicConfig = mqtt.second
                    }
                launch(Dispatchers.Main) {
                    startMqttReconnectionSuspend()
                }
            } else if (response?.status == ResponseStatus.LOGOUT_USER_ERROR) {
                errorCodeLiveData.postValue(1)
            }
        }
    }

    /**
     * Stops the message polling manager if active and tracks the reason
     */
    fun stopMessagePolling(stopPollingReason: String) {
        // With no poller, only the tracking event is sent.
        pollingManager?.stop()
        pollingManager = null
        AnalyticsTracker2.trackEvent(
            "GET_MESSAGE_POLLING_STOPPED",
            mapOf("stopPollingReason" to stopPollingReason)
        )
    }

    /**
     * Stores the given state and starts polling when the network is available,
     * nothing is loading, and the device is not connected with polling disabled
     */
    fun onConnectivityChanged(isConnected: Boolean) {
        // The connected flag is kept in hasMoreMessages, which loadNext and startPolling() read.
        hasMoreMessages = isConnected
        // Polling starts only while the network is up, the flag is false and no page is loading.
        if (isNetworkAvailable() && !isConnected && isLoadingMore.not()) {
            try {
                val cm =
                    ChatSdkInitializer.requireApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // Returns without polling when the older network info says connected and polling
                // is disabled for connected devices; a failure reading it is logged and polling
                // still starts.
                if (cm?.activeNetworkInfo?.isConnected == true &&
                    ChatConstants.pollingDisabledWhenConnected
                ) {
                    return
                }
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e, true)
            }
            startPolling()
        }
    }

    /**
     * Updates media content for a message or molecule
     * Handles both direct messages and list messages with molecules
     */
    override fun updateMessageMedia(msgID: String, newMetadata: MediaMetaData, key: String) {
        // Only the first section holding the message is handled; the break below ends the loop.
        for (chatWindow in chatRepository.messageStore.getSections()) {
            val data = chatWindow.findMessage(msgID)?.data ?: continue
            (data as? MediaMessageData)?.let { mediaData ->
                val url = newMetadata.url ?: mediaData.image.url
                val width = newMetadata.width ?: mediaData.image.width
                val height = newMetadata.height ?: mediaData.image.height
                mediaData.image = ImageData2(
                    url,
                    maxWidth = width,
                    maxHeight = height
                )
                // All rows are rebuilt and posted with false before the message is queued.
                messagesLiveData.value = Pair(false, curator.buildAllWindowItems())
                // Enqueue updated media
                enqueueMediaMessage(msgID, newMetadata)
            }
            (data as? PendingEmailMessageData)?.let { listData ->
                listData.attachments
                    ?.find { molecule -> molecule.key == key }
                    ?.let { molecule ->
                        val url = newMetadata.url ?: molecule.mediaMetaData?.fallbackUrl ?: ""
                        val width = newMetadata.width ?: molecule.mediaMetaData?.width
                        val height = newMetadata.height ?: molecule.mediaMetaData?.height
                        molecule.image = ImageData2(
                            url,
                            maxWidth = width,
                            maxHeight = height
                        )
                        // The molecule's text becomes the new fallback url, else the new url, else
                        // stays as it was.
                        molecule.updateText(newMetadata.fallbackUrl ?: newMetadata.url ?: molecule.text)
                        molecule.isEdited = true
                    }

                // Enqueue updated list media
                enqueueMediaMessage(msgID, newMetadata)
            }
            break
        }
    }

    // Publishes the media metadata and queues a media message for the first window holding the item.
    fun enqueueMediaMessage(itemId: String, meta: MediaMetaData) {
        // The metadata is published before the lookup, even when no message matches.
        mediaMetaState.value = Pair(itemId, meta)

        // Find the media message body under this item id
        val windows = chatRepository.messageStore.getSections()
        for (window in windows) {
            val item = window.findMessage(itemId) ?: continue
            val msgData = item.data ?: continue
            when (msgData) {
                is MediaMessageData -> {
                    // A single media bubble is queued only when it is a video; for other types
                    // only the metadata above is published.
                    if (msgData.mediaType == MediaType.VIDEO) {
                        val image = msgData.image
                        val imageUrl = image.url
                        val viewDimenHeight = image.height
                        val viewDimenWidth = image.width
                        val duration = msgData.mediaMetaData?.duration
                        val mediaType = MediaType.VIDEO
                        val fileSize = msgData.mediaMetaData?.fileSize
                        val numPages = msgData.mediaMetaData?.numPages
                        // The request's metadata is rebuilt from the bubble: url and size from its
                        // image, and duration, file size and page count from its old metadata.
                        val mediaMeta = MediaMetaData(
                            mediaType = MediaType.VIDEO,
                            fileSize = fileSize,
                            imageUrl = imageUrl,
                            numPages = numPages,
                            viewDimenWidth = viewDimenWidth,
                            viewDimenHeight = viewDimenHeight,
                            duration = duration
                        )
                        // The caption becomes the text; the reply's id goes in as stickyText, the
                        // reply itself as a repository entity, and the media counts as downloaded.
                        val messageText = msgData.caption.text ?: ""
                        val replyId = msgData.replyData?.id
                        val replyTo = msgData.replyData
                        val repoReply = replyTo?.let { ChatMessageCurator.buildReplyEntity(it) }
                        pendingMessages.add(
                            MessageFactory.createMediaMessage(
                                metaData = mediaMeta,
                                stickyText = replyId,
                                messageId = itemId,
                                caption = messageText,
                                ownerDetails = null,
                                errorMsg = initData?.conversationId,
                                systemTimestamp = null,
                                mediaType = mediaType,
                                isMediaDownloaded = true,
                                clientData = clientData
                            ).copy(replyData = repoReply)
                        )
                        if (!isChatSessionActive) {
                            processNextPendingMessage()
                        }
                    }
                }

                is PendingEmailMessageData -> {
                    // Wait until every video in the list is ready
                    if (msgData.attachments?.any {
                            it.moleculeType == MoleculeType.VIDEO && it.mediaMetaData?.isCompressed != true
                        } == true) return
                    val mediaList = mutableListOf<MediaMetaData>()
                    msgData.attachments?.forEach { molecule ->
                        val media = molecule.mediaMetaData
                        // Videos are described again from the molecule's image size and metadata;
                        // other molecules send their own metadata, and those without any are left
                        // out.
                        if (molecule.moleculeType == MoleculeType.VIDEO) {
                            val image = molecule.image
                            mediaList += MediaMetaData(
                                mediaType = MediaType.VIDEO,
                                fileSize = media?.fileSize,
                                imageUrl = media?.imageUrl,
                                numPages = media?.numPages,
                                viewDimenWidth = image?.width,
                                viewDimenHeight = image?.height,
                                duration = media?.duration,
                                isVideo = true,
                                videoUrl = media?.videoUrl
                            )
                        } else media?.let {
                            mediaList += it
                        }
                    }
                    val messageText = msgData.bodyText.text ?: ""
                    val replyTo = msgData.replyData
                    val replyId = msgData.replyData?.id
                    val repoReply = replyTo?.let { ChatMessageCurator.buildReplyEntity(it) }
                    pendingMessages.add(
                        MessageFactory.createEmailMessage(
                            metaDataList = mediaList,
                            imageCaption = messageText,
                            messageId = itemId,
                            emailSubject = replyId,
                            ownerDetails = null,
                            systemTimestamp = null,
                            clientData = clientData
                        ).copy(replyData = repoReply)
                    )
                    if (!isChatSessionActive) {
                        processNextPendingMessage()
                    }
                }
            }

            break
        }
    }

    /**
     * Picks what to send in this order: an explicit request body, a single item, a group, and else
     * the text with the request body as given.
     */
    fun sendInteractiveMessage(
        interactiveItem: ZiaInteractiveItem?,
        interactiveGroup: ZiaInteractiveGroup?,
        messageId: String,
        parentDataInternalMessageId: String,
        createdAt: Long,
        isUserSent: Boolean,
        requestBody: ChatRequestBody?,
        messageText: String?
    ) {
        when {
            null != requestBody -> {
                sendUserMessage(
                    messageText,
                    isUserSent,
                    messageId,
                    parentDataInternalMessageId,
                    requestBody,
                    createdAt,
                    null
                )
            }

            null != interactiveItem -> {
                when (interactiveItem.type) {
                    is ZiaNormalInteractiveType -> {
                        // The text is the first display item's title; messageText starts empty, so
                        // the first branch always applies.
                        val textData = getSafely(0, interactiveItem.displayData.items)
                        var messageText = ""
                        if (textData != null) {
                            messageText += if (messageText == "") {
                                textData.title.text
                            } else {
                                ", " + textData.title.text
                            }
                        }

                        val requestHeaders = mutableListOf<RequestHeader>()
                        val requestActions = mutableListOf<RequestAction>()
                        // Header 0 is text_message for every single item.
                        requestHeaders += RequestHeader(0, "text_message")

                        val requestActionContent = interactiveItem.actionContent

                        if (null != requestActionContent) {
                            val v2ActionContent = requestActionContent as? ActionMessageBody

                            // Normal, call and deeplink actions add no second header
                            when (v2ActionContent?.actionType) {
                                "normal", "call", "deeplink" -> null
                                "text", "item_selection_v2" -> "text_message"
                                else -> v2ActionContent?.actionType
                            }?.let {
                                // The action type picks header 1: text and item_selection_v2 map
                                // to text_message, normal, call and deeplink to none, any other
                                // type to itself, and content that is not an ActionMessageBody to
                                // none.
                                requestHeaders += RequestHeader(1, it)
                            }

                            // Call and deeplink send only their type; any other action sends the
                            // whole content.
                            when (v2ActionContent?.actionType) {
                                "call" -> {
                                    val actionPayload = RequestActionPayload("call", null)
                                    requestActions += RequestAction(
                                        actionPayload,
                                        interactiveItem.id,
                                        "normal",
                                        interactiveItem.key,
                                    )
                                }
                                "deeplink" -> {
                                    val actionPayload = RequestActionPayload("deeplink", null)
                                    requestActions += RequestAction(
                                        actionPayload,
                                        interactiveItem.id,
                                        "normal",
                                        interactiveItem.key,
                                    )
                                }
                                else -> {
                                    requestActions += RequestAction(
                                        requestActionContent,
                                        interactiveItem.id,
                                        "normal",
                                        interactiveItem.key,
                                    )
                                }
                            }
                        }

                        val body = ChatRequestBody(requestHeaders, requestActions)
                        sendUserMessage(
                            messageText,
                            isUserSent,
                            messageId,
                            parentDataInternalMessageId,
                            body,
                            createdAt,
                            null
                        )
                    }

                    is ZiaTextBoxInteractiveType -> {
                        // A text box answer is sent only when text was given, as a text action
                        // with header 0.
                        if (null != messageText) {
                            val actionPayload = RequestActionPayload(
                                "text",
                                TextActionContent(messageText)
                            )

                            val requestActions = listOf(
                                RequestAction(
                                    actionPayload,
                                    interactiveItem.id,
                                    "normal",
                                    interactiveItem.key,
                                )
                            )
                            val requestHeaders = listOf(RequestHeader(0, "text_message"))
                            val body = ChatRequestBody(requestHeaders, requestActions)

                            sendUserMessage(
                                messageText,
                                isUserSent,
                                messageId,
                                parentDataInternalMessageId,
                                body,
                                createdAt,
                                null
                            )
                        }
                    }
                    else -> {
                        // No implementation needed
                    }
                }
            }
            null != interactiveGroup -> {
                val messageTextItems = mutableListOf<String>()
                val requestActions = mutableListOf<RequestAction>()
                val requestHeaders = mutableListOf<RequestHeader>()

                // A group adds header 1 only for answers the user sent.
                if (isUserSent) {
                    requestHeaders += RequestHeader(1, "text_message")
                }

                interactiveGroup.interactiveData.items.forEach { interactiveGroupItem ->
                    when (val interactiveType = interactiveGroupItem.type) {
                        is ZiaStepperInteractiveType -> {
                            // A missing quantity counts as 0, and 0 adds neither text nor action.
                            // Example: quantity 2 with title Fries adds the text 2 x Fries.
                            val quantity = interactiveType.quantity ?: 0

                            if (0 != quantity) {
                                val textData = getSafely(0, interactiveGroupItem.displayData.items)
                                val question = textData?.title?.text ?: ""
                                val messageText = "$quantity x $question"
                                messageTextItems += messageText

                                val requestActionContent = RequestActionPayload(
                                    "stepper",
                                    StepperActionContent(quantity)
                                )

                                requestActions += RequestAction(
                                    requestActionContent,
                                    interactiveGroupItem.id,
                                    "stepper",
                                    interactiveGroupItem.key,
                                )
                            }
                        }
                        is ZiaRadioInteractiveChildType -> {
                            // The radio's title is the text when present; its value, or null, is
                            // sent as the action.
                            val radioActionItem =
                                (interactiveGroupItem.actionContent as? ActionItemData)?.actionData as? RadioActionItem
                            val messageText = radioActionItem?.title?.text

                            if (null != messageText) {
                                messageTextItems += messageText
                            }

                            val requestActionPayload = if (null != radioActionItem) {
                                ZiaRadioRequestActionContent(radioActionItem.value)
                            } else {
                                ZiaRadioRequestActionContent(null)
                            }

                            val actionPayload = RequestActionPayload(
                                "radio",
                                requestActionPayload
                            )

                            requestActions += RequestAction(
                                actionPayload,
                                interactiveGroupItem.id,
                                "radio",
                                interactiveGroupItem.key,
                            )
                        }
                        else -> {
                            // No implementation needed
                        }
                    }
                }

                val body = ChatRequestBody(requestHeaders, requestActions)

                // Sends only when an action was built; the texts join with commas, for example 2 x
                // Fries, Large.
                if (requestActions.size > 0) {
                    sendUserMessage(
                        messageTextItems.joinToString(),
                        isUserSent,
                        messageId,
                        parentDataInternalMessageId,
                        body,
                        createdAt,
                        null
                    )
                }
            }

            else -> {
                // With nothing else given, the text is sent with the request body, which is null
                // on this branch.
                sendUserMessage(
                    messageText,
                    isUserSent,
                    messageId,
                    parentDataInternalMessageId,
                    requestBody,
                    createdAt,
                    null
                )
            }
        }
    }

    /**
     * The MQTT listener is unsubscribed before the chatRepository is released, so bus events stop
     * reaching this view model first. mqttEventListener must have been assigned.
     */
    public override fun onCleared() {
        EventBus.unsubscribe(MqttEventTracker.EventKey, mqttEventListener)
        chatRepository.release()
        super.onCleared()
    }

    fun updateSendBanner(isVisible: Boolean, data: ChatLinkActionData?) {
        errorStateBanner.updateBanner(isVisible, data)
    }

    fun onMessageDismissed(messageBody: ChatItemResponse) {
        // The response is built into a bubble and saved under the conversation in the DAO when
        // both exist.
        val item = curator.buildMessageBody(messageBody)
        initData?.conversationId?.let { chatRepository.chatDao?.saveMessages(ChatUtils.getUserData().clientId, ChatUtils.getUserId(), it, listOf(messageBody)) }

        // A live message joins the window's store (a later redraw, such as a fetch answered before it came, keeps it)
        // and its rows are added to those shown, at once (the window hands it on on the main thread).
        if (null != item && curator.repo.messageStore.appendMessage(item) != null) {
            messagesLiveData.value = Pair(true, curator.buildWindowItems(item))
        }

        // The retry banner is hidden whether or not the message was added.
        showRetryBanner(false)
    }

    fun sendRequestAction(
        requestActionContent: ChatActionContent,
        actionOrigin: ActionOrigin,
    ) {
        // The request starts as LOADING and is posted before its coroutine runs.
        val response = ApiResponse.loading<ChatStateResponse>()
        val actionRequest = ChatActionRequest(
            requestActionContent,
            response,
            actionOrigin,
        )

        actionRequestLiveData.value = actionRequest
        // Runs on IO; ActionExceptionHandler is given this view model and the request.
        viewModelScope.launch(
            Dispatchers.IO + ActionExceptionHandler(
                CoroutineExceptionHandler.Key,
                this,
                actionRequest
            )
        ) {
            SendActionCoroutine(
                viewModel = this@ChatSDKMainActivityVM,
                requestActionContent = requestActionContent,
                actionRequest = actionRequest
            ).invoke()
        }
    }

    /** The message the user swiped to reply to; the next message sent answers it. */
    var replyItem: UploadItem? = null

    /** The voice note whose bubble is selected (playing), or null. */
    var selectedAudio: AudioBubbleState? = null

    /**
     * Sends the failed [messages] again under their own ids, oldest first; each is marked sending. Only text
     * messages are sent again this way.
     */
    fun resendFailedMessages(messages: List<UploadItem>, params: SendMessageParams?) {
        // Items without text are skipped; the others are marked SENDING in place and queued under
        // their old ids.
        messages.forEach { item ->
            val text = item.textData?.text ?: return@forEach
            item.deliveryStatus = DeliveryStatus.SENDING
            pendingMessages.add(
                ChatMessageData(
                    TextMessageData(text, null),
                    item.messageId,
                    item.messageMeta?.let { curator.getMessageMetaData(it) },
                    1,
                    "text_message",
                    clientData = clientData
                )
            )
        }
        if (!isProcessingMessages) {
            processNextPendingMessage()
        }
    }

    /** The retry of the error screen was tapped: the chat's state is loaded again. */
    fun retryButtonWrapperClicked() {
        // A previous refresh is cancelled; the new fetch runs on IO in this class's scope.
        refreshJob?.cancel()
        refreshJob = launch(Dispatchers.IO) { fetchChatMessages(this@ChatSDKMainActivityVM) }
    }

    /** A picked picture or video joins the attachments waiting to be sent. */
    fun mediaAdded(data: ChatSDKSelectionData?) {
        data?.let { attachmentsList.add(it) }
    }

    /** A picked video is taken off the attachments; its compression, if running, stops. */
    fun cancelVideoUpload(data: ChatSDKSelectionData?) {
        data ?: return
        attachmentsList.remove(data)
        if (data.mediaType == MediaType.VIDEO) {
            compressionJob?.cancel()
        }
    }

    /** A tap on a message: a failed one is sent again. */
    fun uploadItemTapped(item: UploadItem?) {
        if (item?.deliveryStatus == DeliveryStatus.FAILED) {
            resendFailedMessages(listOf(item), null)
        }
    }

    /**
     * A message of the window changed state: selected (long press), deleted, swiped to reply or retried; its upload
     * [progress] changes nothing here.
     */
    fun onUploadItemStateChanged(
        item: UploadItem?,
        itemSelected: Boolean = false,
        itemDeleted: Boolean = false,
        swipeForReply: Boolean = false,
        itemRetry: Boolean = false,
        progress: Float? = null,
    ) {
        item ?: return
        // Only the first true flag acts, in the order selected, deleted, swipe, retry.
        when {
            itemSelected -> selectionId = item.messageId
            itemDeleted -> {
                item.messageId?.let {
                    pendingMessageIds.remove(it)
                    messageIds.remove(it)
                }
                // Every queued copy of the deleted message leaves the queue as well.
                pendingMessages.removeAll { it.messageId == item.messageId }
            }
            swipeForReply -> replyItem = item
            itemRetry -> resendFailedMessages(listOf(item), null)
        }
    }

    /** An option of a bot list was chosen: its [id] is sent as the user's answer. */
    fun optionListSelected(id: String?, value: ChatMessageMeta?) {
        id ?: return
        // The chosen id is sent as text under a new message id.
        sendTextMessage(id, com.zomato.chatsdk.utils.ChatUtils.generateMessageId(), value, null, "text_message", null)
    }

    /** The input box's text was submitted; [callback] hears whether it was sent (blank text is not). */
    fun handleInputSubmit(text: String?, tracking: ChatMessageMeta?, callback: ChatInputSnippet.SubmitCallback?) {
        // The text is trimmed first, so blank input is refused and sent text has no outer
        // whitespace.
        val message = text?.trim()
        if (message.isNullOrEmpty()) {
            callback?.onSubmitted(false)
            return
        }
        sendTextMessage(message, com.zomato.chatsdk.utils.ChatUtils.generateMessageId(), tracking, null, "text_message", null)
        callback?.onSubmitted(true)
    }

    /** An icon of the input box ([iconType]) was tapped. */
    fun handleIconClick(iconType: ChatMoleculeType, id: String?, customData: ChatMessageMeta?) {
    }

    /** Fetches the file at [url] into the folder [path] as [fileName] (the url's last part when null). */
    fun downloadFile(url: String?, path: String, fileName: String?) {
        url ?: return
        launch(Dispatchers.IO) {
            try {
                // The name is fileName, then the url's last segment reduced to a file name, then
                // the url's hash code. Example: a url ending in report.pdf saves report.pdf.
                val target = File(path, fileName ?: Uri.parse(url).lastPathSegment?.let { File(it).name } ?: url.hashCode().toString())
                // Missing folders are created first.
                target.parentFile?.mkdirs()
                // Both streams are closed by use; any failure is only logged, and a partly written
                // file stays.
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e)
            }
        }
    }

    fun fileOpened(fileId: String) {
    }

    /** Older messages are wanted: the next page is asked for unless one is loading or none is left. */
    fun loadNext() {
        // One page at a time: pageIndex rises by one per request, and the flag clears in finally
        // even when the fetch throws.
        if (isLoadingMore || !hasMoreMessages) return
        isLoadingMore = true
        pageIndex++
        viewModelScope.launch {
            try { fetchLatestChatId() } finally { isLoadingMore = false }
        }
    }

    /** Loading older messages failed and the user asked again. */
    fun retryLoadMore() {
        // Clears the flag before asking again, so loadNext is not refused by it.
        isLoadingMore = false
        loadNext()
    }

    /** An automatic resend of a message has begun. */
    fun autoRetryInProgress() {
        retryCount++
    }

    fun onSelectionChanged(data: AudioBubbleState?) {
        selectedAudio = data
    }

    fun setLoadingInProgress(loading: Boolean) {
        isLoadingMore = loading
    }

    /**
     * Fetches the file at [source] into the chat's cache folder, and keeps its local path under [key] once it is
     * there; [uniqueId] names the message it is for.
     */
    fun fetchCache(source: String?, key: String?, uniqueId: String?) {
        if (source == null || key == null) return
        launch(Dispatchers.IO) {
            try {
                // The cached file's location comes from the key.
                val target = com.zomato.chatsdk.utils.FileUtils.getCachedFile(key)
                target.parentFile?.mkdirs()
                URL(source).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                // The path is stored only after the whole copy succeeded.
                eventHandler.putCachedValue(key, target.absolutePath)
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e)
            }
        }
    }

    /** The chat's state is fetched per conversation: only once one is known. */
    fun canFetchChatState(): Boolean = initData?.conversationId != null

    /** Whether the chat listens for live updates: once the session gave a sign-in for the broker. */
    fun isMqttEnabled(): Boolean = initData?.getMqttCredentials() != null

    /** The window hears that message [messageId] was read (or is to be shown unread again). */
    fun updateMessageReadState(messageId: String?, isRead: Boolean) {
        messageId ?: return
        // postValue, so this may be called from any thread.
        messageStatusLiveData.postValue(Pair(messageId, MessageReadState(isRead)))
    }

    /** A message's media changed (its address was fetched again, or a retry was asked): the window hears its metadata. */
    fun onMediaUpdated(messageId: String?, key: String?, metaData: MediaMetaData?, isRetry: Boolean) {
        if (messageId == null || metaData == null) return
        // The key fills the metadata's key only when it has none.
        if (key != null && metaData.mediaKey == null) metaData.mediaKey = key
        // setValue, so this must run on the main thread.
        mediaMetaState.value = Pair(messageId, metaData)
    }

    /**
     * Sends the picked pictures ([list], local paths or uris) as one message with [caption] (each alone when only one
     * was picked), answering [replyData] and the bot message [botMessageId] if any.
     */
    private fun processAndSendImages(list: List<*>?, caption: String?, replyData: ReplyData?, botMessageId: String?, unreadCount: Int?) {
        // Strings and Uris become paths and other entries are dropped; metadata comes from the
        // path, or is a local image metadata when that yields nothing.
        val metaDataList = list.orEmpty().mapNotNull { item ->
            val path = item as? String ?: (item as? Uri)?.toString() ?: return@mapNotNull null
            com.zomato.chatsdk.utils.ChatUtils.createMediaMetaData(path) ?: MediaMetaData(
                mediaType = MediaType.IMAGE,
                isLocal = true,
                localFilePath = path,
                localUri = path,
            )
        }
        if (metaDataList.isEmpty()) return
        // When the session compresses, the local paths are added to pendingImages under this
        // object's lock, creating the list on first use.
        if (isCompressing) {
            metaDataList.mapNotNull { it.localFilePath }.takeIf { it.isNotEmpty() }?.let { paths ->
                synchronized(this@ChatSDKMainActivityVM) { (pendingImages ?: mutableListOf<String>().also { pendingImages = it }).addAll(paths) }
            }
        }
        // One message id serves the whole pick.
        val messageId = com.zomato.chatsdk.utils.ChatUtils.generateMessageId()
        // The reply becomes quote meta from its owner's type, client id, owner id and its own id.
        val quote = replyData?.let { ChatMessageMeta(owner = it.owner.ownerType, clientId = it.owner.clientId, userId = it.owner.ownerId, id = it.id) }
        // One picture goes alone as an image with compression skipped; two or more go as one list
        // message with the caption, or an empty one.
        if (metaDataList.size == 1) {
            sendMediaMessage(metaDataList[0], caption, messageId, quote, botMessageId, unreadCount, MediaType.IMAGE, true)
        } else {
            sendMediaMessages(metaDataList, caption.orEmpty(), messageId, quote, botMessageId, unreadCount)
        }
    }

    /** Compresses the pending pictures off the main thread. */
    suspend fun startImageCompression() = withContext(Dispatchers.IO) {
        compressPendingImages(reason = "chatStop")
    }

    /**
     * Rewrites each pending picture's file as a JPEG at [IMAGE_COMPRESSION_QUALITY] and empties the queue; files that
     * are gone or can't be read are skipped. [reason] (chat exit or stop) goes with the tracked count.
     */
    fun compressPendingImages(reason: String) {
        // The list is taken and the field set to null under the lock, so a second call finds
        // nothing and pictures added later start a new list.
        val paths = synchronized(this@ChatSDKMainActivityVM) { pendingImages.also { pendingImages = null } } ?: return
        var compressed = 0
        paths.forEach { path ->
            val file = File(path)
            if (!file.exists()) return@forEach
            // Files that can't be decoded are skipped; each decoded picture overwrites its own
            // file.
            val bitmap = android.graphics.BitmapFactory.decodeFile(path) ?: return@forEach
            file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, IMAGE_COMPRESSION_QUALITY, it) }
            bitmap.recycle()
            // Example: three paths of which one is missing track a count of 2.
            compressed++
        }
        AnalyticsTracker2.trackEvent("IMAGE_COMPRESSION", mapOf("reason" to reason, "count" to compressed.toString()))
    }

    // region Ticket attachments

    /** The ticket's attachments and [text] as one media message (a chat that takes several files at once). */
    fun sendImageMessage(
        messageMeta: ChatMessageMeta?,
        typingDelay: Int?,
        text: String?,
        webEngageEntity: String?,
        attachments: MutableList<ChatItem>,
    ) {
        // Sent as one list message under a new id; an attachment without metadata becomes a
        // document molecule.
        sendMediaMessages(
            attachments.map { it.mediaMetaData },
            text.orEmpty(),
            com.zomato.chatsdk.utils.ChatUtils.generateMessageId(),
            messageMeta,
            null,
            null
        )
    }

    /** Each picture or video of [request] as its own media message, with the request's text as its caption. */
    override fun sendItemsMessage(request: ItemsMessageRequest) {
        // Items without metadata are skipped; each other item gets its own id, the image type when
        // none is given, and compression is not skipped.
        request.items.forEach { item ->
            val meta = item.mediaMetaData ?: return@forEach
            sendMediaMessage(
                meta,
                request.body.text,
                com.zomato.chatsdk.utils.ChatUtils.generateMessageId(),
                request.body.messageMeta,
                null,
                null,
                item.mediaType ?: MediaType.IMAGE,
                false
            )
        }
    }

    /** [request]'s document as a PDF message, with the request's text as its caption. */
    override fun sendDocumentMessage(request: DocumentMessageRequest) {
        // Sent with no bot id or unread count; the reply comes from the request's message meta.
        sendPdfMessage(
            request.document,
            request.body.text.orEmpty(),
            null,
            request.body.messageMeta?.let { curator.toReplyData(it) },
            null
        )
    }

    // endregion

    // region Start-up flow steps (initiateStartUpFlowSuspend)

    /** Step 0: the user's profile, from the host. */
    suspend fun fetchAncestorData2(): Any? = ChatSdkInitializer.requireInitInterface().fetchUserProfile()

    /** Step 1: the conversation's state (its live session, whose topics step 2 subscribes to, and its feed). */
    suspend fun sendLogin2(): ApiResponse<ChatStateResponse> =
        chatRepository.fetchChatState(initData?.conversationId, initData?.source).also { response ->
            response.data?.takeIf { response.status == ResponseStatus.SUCCESS }?.let { state ->
                state.session?.let(::processSession)
                // The session and the feed are processed only on SUCCESS; the response is returned
                // either way.
                state.chatFeed?.let(chatFeedState::postValue)
            }
        }

    /** Beside step 1: the conversation's stored messages, then the server's (each page stored as it comes); the stored count. */
    suspend fun loadHistory2(): Int? = loadCachedMessageCount().also { fetchLatestChatId() }

    /** Step 1: the chat's settings, applied and posted by [fetchSession]. */
    suspend fun ChatConstants.fetchProfileConfigs2(): Any? = fetchSession(this@ChatSDKMainActivityVM)

    /** Beside step 2: the user's sign-in status from the host (its user config), kept in [ChatSDKState.authStatus]. */
    suspend fun GoogleSigninAuthStatusApi2(): java.io.Serializable? =
        ChatSdkInitializer.requireInitInterface().fetchUserConfig().also { ChatSDKState.authStatus = it }

    /** Step 1: the broker's sign-in, kept for the connect in step 2. */
    suspend fun fetchPubSubConfig2(): ApiResponse<PubSubConfigResponse> =
        chatRepository.fetchMqttConfig().also { response ->
            ChatActionRouter.parseMqttConfig(response.data)?.let { initData?.mqttAuth = it.first }
        }

    /**
     * Step 2: connects to the broker step 1's pub-sub config named, with the session's sign-in and topics; fails
     * without a sign-in or when the broker refuses.
     */
    suspend fun connectMQTT2(): ApiResponse<Unit> {
        // setUpMqtt runs on the main thread; a null result means there was no sign-in.
        val connect = withContext(Dispatchers.Main) {
            ChatActionRouter.setUpMqtt(mqttClient, initData?.getMqttCredentials(), initData?.getTopicConfigs())
        } ?: return ApiResponse.error("No MQTT sign-in")
        // A null failure from the await means the connect worked.
        val failure = connect.await()
        return if (failure == null) ApiResponse.success(Unit) else ApiResponse.error(failure.message)
    }

    /** Step 3: sends the queued messages unless a send is already under way; the count queued. */
    suspend fun retryFailedMessages2(): Int = withContext(Dispatchers.Main) {
        // Returns the queue length read before sending; a send starts only when something is
        // queued and none is under way.
        pendingMessages.size.also { if (it > 0 && !isChatSessionActive) processNextPendingMessage() }
    }

    // endregion

    /**
     * The window opens: the start-up data it was handed (the flow's payload, the conversation, its context and the
     * session's MQTT sign-in and user topic) is kept, and the start-up flow runs.
     */
    fun showLoader(
        payload: Serializable?,
        conversationId: String?,
        conversationContext: String?,
        mqttAuthData: MqttAuthData?,
        userMqttConfig: MqttTopicConfig?
    ) {
        // Only non-null arguments overwrite; a conversation id is kept both in initData and in
        // this class's field.
        payload?.let { initData?.payload = it }
        conversationId?.let {
            initData?.conversationId = it
            this.conversationId = it
        }
        conversationContext?.let { initData?.source = it }
        mqttAuthData?.let { initData?.mqttAuth = it }
        userMqttConfig?.let { initData?.mqttTopicConfig = it }
        loaderCount++
        val startTime = System.currentTimeMillis()
        AnalyticsTracker2.trackEvent("LOADER_VISIBLE", mapOf("current_time" to startTime.toString()))
        // The flow runs in this class's scope with its own exception handler, which replaces the
        // default one.
        launch(ChatSDKMainActivityExceptionHandler()) {
            initiateStartUpFlowSuspend(startTime)
        }
    }

    /**
     * The window came back to the front ([source] says why): a conversation without its live connection polls for
     * what it missed, for as long as [owner] lives, and connects again.
     */
    fun refreshChat(source: String, owner: LifecycleOwner) {
        AnalyticsTracker2.trackEvent("CHAT_REFRESH", mapOf("source" to source))
        // Nothing happens without a conversation or while the client is connected; otherwise MQTT
        // reconnects without fetching the chat state again.
        if (initData?.conversationId == null) return
        if (MqttConnectionManager.mqttClient?.isConnected() == true) return
        startPolling(initData?.sessionId, owner)
        reconnectMqtt(false)
    }

    /** Whether the last bot question went unanswered because its message failed; the retry banner shows while it is. */
    fun setBotMessageFailed(hasFailed: Boolean) {
        showRetryBanner(hasFailed)
    }

    /** The topics the live connection is subscribed to. */
    val clientTopics: Set<String>
        get() = ChatUtils.subscribedTopics

    /** The wait for the window's topics, and the fetch of what was missed once they are subscribed. */
    var topicJob: Job? = null
    var syncJob: Job? = null

    /** Fetches the messages sent while the window was not listening: those after the newest it holds. */
    suspend fun syncMessages() {
        // Without a conversation nothing is fetched; otherwise chats are fetched with the flag
        // false from the repository's newMessageCursor.
        val conversationId = initData?.conversationId ?: return
        chatRepository.fetchChats(ChatUtils.getUserData().clientId, conversationId, false, chatRepository.newMessageCursor)
    }

    /** The window's topics are subscribed ([isResubscribe] after the first time): the live updates replace polling. */
    fun onTopicsSubscribed(isResubscribe: Boolean) {
        // The poller stops with a reason that tells a first subscribe from a resubscribe, then the
        // connected and disconnected flags are posted.
        stopMessagePolling(if (isResubscribe) "topics_resubscribed" else "topics_subscribed")
        isConnectedLiveData.postValue(true)
        mqttDisconnectedLiveData.postValue(false)
    }
}
