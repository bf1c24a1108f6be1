package com.zomato.chatsdk.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.linkedin.android.litr.b_2
import com.zomato.chatsdk.chatcorekit.mqtt.ChatMqttHolder
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChromeClientImpl
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.polling.PollingManager
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.ErrorBannerData
import com.zomato.chatsdk.chatuikit.data.ListMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ChatMessageData
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.TextMessageData
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayDeque
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatSDKMainActivityVM(
    val chatRepository: ChatRepository,
    val curator: ChatMessageCurator,
    val mqttClient: MqttSubscriber,
    val configData: ChatConfigResponse?,
    val errorStateBanner: ErrorStateBannerVMImpl,
    val initData: ChatSDKMainActivityInitData?
) : ViewModel(),
    CoroutineScope,
    ChatEventCallbacks,
    PollingManager.PollingCallback,
    ChatActionCallbacks {

    var mediaTranscoder: b_2? = null
    var clientData: SendingMessageClientData? = null
    var isProcessingMessages = false
    var isLoadingMore = false
    var pageIndex = 0
    var hasMoreMessages = false
    var pollingManager: PollingManager? = null

    val errorCodeLiveData: MutableLiveData<Int> = MutableLiveData()
    val pendingMessages: ArrayDeque<ChatMessageData> = ArrayDeque()

    val messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>> =
        MutableLiveData()

    val scrollPositionLiveData: MutableLiveData<Int> = MutableLiveData()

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
        val textMessageData = curator.getTextMessageData(message, messageId, messageMeta, clientData)
        messagesLiveData.value = Pair(true, curator.getCuratedItems(ChatWindowItem(textMessageData)))
        if (position != null) {
            scrollPositionLiveData.value = position
        }
        // The bubble is shown before queuing, so it appears at once regardless of when the send
        // completes.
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
        // While a send is already in progress, the message only waits in the queue; ArrayDeque.add
        // appends at the tail, so sends keep the order they were typed in.
        if (!isProcessingMessages) {
            processNextPendingMessage()
        }
    }

    /**
     * Shows or hides retry banner with appropriate actions
     */
    fun showRetryBanner(show: Boolean) {
        // Banner id 500 must match the id passed to hideBanner below, or the banner cannot be
        // removed.
        if (show) {
            errorStateBanner.showBanner(
                ErrorBannerData(
                    bannerId = 500,
                    title = TextData2(
                        ChatSdkInitializer.requireApplication().getString(R.string.chat_sdk_retry_toast),
                        ChatConstants.themeResponse?.response?.messageItem?.textColor
                            ?: ColorData("yellow", "900"),
                        fontData = FontData(
                            "medium",
                            size = "300"
                        )
                    ),
                    icon = null,
                    button = ButtonData().apply {
                        type = "outline"
                        text = ChatSdkInitializer.requireApplication().getString(R.string.chat_sdk_try_again)
                        color = ChatConstants.themeResponse?.response?.messageItem?.primaryColor
                            ?: ChatSDKInit.getDefaultColor()
                        bgColor = ChatConstants.themeResponse?.response?.messageItem?.bgColor
                            ?: ColorData("yellow", "100")
                        borderColor = ChatConstants.themeResponse?.response?.messageItem?.primaryColor
                            ?: ChatSDKInit.getDefaultColor()
                        size = "medium"
                    },
                    bgColor = ChatConstants.themeResponse?.response?.messageItem?.bgColor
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
        // Banner id 600 is paired with hideBanner(600) the same way.
        if (show) {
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

    override fun setTranscoder(transcoder: b_2?) {
        this.mediaTranscoder = transcoder
    }

    /**
     * Checks if MQTT is connected and topic is subscribed
     */
    override fun isSubscribed(): Boolean =
        if (ChatMqttHolder.connectionManager?.isConnected() == true &&
            initData?.getTopicConfigs()?.any {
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
        // Returns early when already connected, so a live connection is never torn down and its
        // config never cleared.
        if (ChatMqttHolder.connectionManager?.isConnected() == true) {
            return
        }
        // Paging restarts from zero, and the cached auth and topic config are cleared before the
        // fetch, so a failed fetch leaves no stale credentials behind.
        pageIndex = 0
        initData?.mqttAuth = null
        initData?.mqttTopicConfig = null
        ChatMqttHolder.disconnect()
        // The empty handler swallows any failure of the fetch; no retry is scheduled here, and the
        // banners are left as they were.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val response = chatRepository.fetchMqttConfig()
            if (response?.status == ResponseStatus.SUCCESS) {
                // If parsing yields null, the cleared fields stay null but startMQTT below still
                // runs.
                ChatActionRouter
                    .parseMqttConfig(response?.data as ChromeClientImpl?)
                    ?.let { mqtt ->
                        initData?.mqttAuth = mqtt.first
                        initData?.mqttTopicConfig = mqtt.second
                    }
                // startMQTT is switched back to the main thread because this block runs on the IO
                // dispatcher.
                launch(Dispatchers.Main) {
                    startMQTT()
                }
            } else if (response?.status == ResponseStatus.LOGOUT_USER_ERROR) {
                // Only a logout status is reported, as error code 1; every other non-success
                // status is dropped silently.
                errorCodeLiveData.postValue(1)
            }
        }
    }

    /**
     * Stops the message polling manager if active and tracks the reason
     */
    fun stopMessagePolling(stopPollingReason: String) {
        // The manager is dropped after stopping, so a repeated stop is a no-op; the event is
        // tracked even when no polling was active.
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
        // Stores the incoming connectivity flag as it is, so a false value here also clears
        // hasMoreMessages.
        hasMoreMessages = isConnected
        // Polling starts only when a network exists, the flag is false and no older page is
        // loading, so it never runs alongside a page load.
        if (isNetworkAvailable() && !isConnected && isLoadingMore.not()) {
            try {
                val cm =
                    ChatSdkInitializer.requireApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // With a connected active network and pollingDisabledWhenConnected set, this
                // returns without polling; if the lookup throws, the exception is tracked and
                // polling still starts.
                if (cm?.activeNetworkInfo?.isConnected == true &&
                    ChatConstants.pollingDisabledWhenConnected
                ) {
                    return
                }
            } catch (e: Exception) {
                AnalyticsTracker2.trackException(e, true)
            }
            startPolling()
        }
    }

    /**
     * Updates media content for a message or molecule
     * Handles both direct messages and list messages with molecules
     */
    override fun updateMessageMedia(msgID: String, newMetadata: MediaMetaData, key: String) {
        // Windows are scanned in order, and only the first window that contains msgID is updated
        // because of the break below.
        for (chatWindow in chatRepository.chatWindows.getAll()) {
            val data = chatWindow.findItem(msgID)?.messageData ?: continue
            (data as? ChatSDKSelectionData)?.let { mediaData ->
                val url = newMetadata.url ?: mediaData.image.url
                val width = newMetadata.width ?: mediaData.image.width
                val height = newMetadata.height ?: mediaData.image.height
                mediaData.image = ImageData2(
                    url,
                    maxWidth = width,
                    maxHeight = height
                )
                mediaData.refresh()
                // Enqueue updated media
                enqueueMediaMessage(msgID, newMetadata)
            }
            (data as? ListMessageData)?.let { listData ->
                listData.molecules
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
                        // The text prefers the new fallbackUrl, then the new url, and keeps the
                        // current text when both are null.
                        molecule.updateText(newMetadata.fallbackUrl ?: newMetadata.url ?: molecule.text)
                        molecule.isEdited = true
                    }

                // Enqueue updated list media
                enqueueMediaMessage(msgID, newMetadata)
            }
            break
        }
    }
}
