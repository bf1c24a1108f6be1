package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.zomato.chatsdk.chatcorekit.mqtt.MqttEventTracker
import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.RequestAction
import com.zomato.chatsdk.chatcorekit.network.request.RequestActionPayload
import com.zomato.chatsdk.chatcorekit.network.request.RequestHeader
import com.zomato.chatsdk.chatcorekit.network.request.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.request.TextActionContent
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRadioRequestActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessagesResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.DisableSendMessageBannerData
import com.zomato.chatsdk.chatcorekit.network.response.RadioActionItem
import com.zomato.chatsdk.chatcorekit.polling.Polling.PollingCallback
import com.zomato.chatsdk.chatuikit.data.ListMessageData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaTextBoxInteractiveType
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.helpers.MoleculeType
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.curator.MessageFactory
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.ChatActionRequest
import com.zomato.chatsdk.repositories.data.ChatSDKMainActivityInitData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.commons.events.EventBus
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.util.ArrayDeque
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel that is also its own CoroutineScope. Many fields are lateinit, so each must be
 * assigned before first use or access throws UninitializedPropertyAccessException.
 */
class ChatSDKMainActivityVM(
    val repository: ChatRepository,
    val curator: ChatMessageCurator,
    val subscriber: MqttSubscriber,
    val initResponse: ChatConfigResponse?
) : ViewModel(), CoroutineScope, ChatEventCallbacks, PollingCallback, ChatActionCallbacks {

    var initData: ChatSDKMainActivityInitData? = null
    lateinit var initResponseLiveData: MutableLiveData<ApiResponse<ChatStateResponse>>
    lateinit var actionRequestLiveData: MutableLiveData<ChatActionRequest>
    lateinit var pendingMessages: ArrayDeque<Any>
    lateinit var pendingMessageIds: HashSet<String>
    var isChatSessionActive = false
    var conversationId: String? = null
    lateinit var mediaMetaState: MutableLiveData<Pair<String, MediaMetaData>>
    lateinit var errorStateBanner: ErrorStateBannerVMImpl
    lateinit var mediaUploadState: MutableLiveData<Pair<String, ApiResponse<ChatMessagesResponse>>>
    lateinit var scopeContext: CoroutineContext
    var clientData: SendingMessageClientData? = null
    lateinit var messagesLiveData: MutableLiveData<Pair<Boolean, List<RecyclerItemData>>>
    lateinit var mqttEventListener: DispatchingObserver

    // Publishes the media metadata and queues a media message for the first window holding the item.
    fun enqueueMediaMessage(itemId: String, meta: MediaMetaData) {
        // Uses setValue, so this must run on the main thread. The metadata is published even when
        // no window holds the item.
        mediaMetaState.value = Pair(itemId, meta)

        // Find the media message body under this item id
        val windows = repository.windowStore.windows
        // The search stops at the first window that holds the item, because of the break at the
        // end, whether or not a message was queued. Windows without the item, or whose item has no
        // data, are skipped.
        for (window in windows) {
            val item = window.findItem(itemId) ?: continue
            val msgData = item.data ?: continue
            when (msgData) {
                is ChatSDKSelectionData -> {
                    // Only video selections are queued. Any other selection data queues nothing
                    // and still ends the search.
                    if (msgData.isVideoMessage) {
                        val image = msgData.image
                        val imageUrl = image.url
                        val viewDimenHeight = image.height
                        val viewDimenWidth = image.width
                        val duration = msgData.thumbnail?.duration
                        val mediaType = MediaType.VIDEO
                        val fileSize = msgData.thumbnail?.fileSize
                        val numPages = msgData.thumbnail?.numPages
                        val mediaMeta = MediaMetaData(
                            mediaType = MediaType.VIDEO,
                            fileSize = fileSize,
                            imageUrl = imageUrl,
                            numPages = numPages,
                            viewDimenWidth = viewDimenWidth,
                            viewDimenHeight = viewDimenHeight,
                            duration = duration
                        )
                        val messageText = msgData.textData?.text ?: ""
                        val replyId = msgData.replyMeta?.id
                        val replyTo = msgData.replyTo
                        val repoReply = replyTo?.let { curator.toRepoReply(it) }
                        pendingMessages.add(
                            MessageFactory.createMediaMessage(
                                mediaMeta = mediaMeta,
                                text = messageText,
                                parentDataInternalMessageId = itemId,
                                correlationId = replyId,
                                replyTo = repoReply,
                                metadata = initData?.metadata,
                                requestBody = null,
                                mediaType = mediaType,
                                isUserSent = true,
                                clientData = clientData
                            )
                        )
                        // If a session is already active, the message is only added to the queue
                        // and processing is not started again here.
                        if (!isChatSessionActive) {
                            processNextPendingMessage()
                        }
                    }
                }

                is ListMessageData -> {
                    // Wait until every video in the list is ready
                    if (msgData.mediaItems?.any {
                            it.type == MoleculeType.VIDEO && !it.isReady
                        } == true) return
                    // Reached only when no video item is still not ready. Null mediaItems count as
                    // ready and give an empty media list, because the check compares against true.
                    // The return above leaves the whole function, so a list with an unready video
                    // queues nothing until this is called again.
                    val mediaList = mutableListOf<MediaMetaData>()
                    msgData.mediaItems?.forEach { molecule ->
                        val media = molecule.mediaMetaData
                        // Videos are rebuilt from the molecule's own fields with isVideo and
                        // videoUrl set. Other types are added only when they carry metadata.
                        if (molecule.type == MoleculeType.VIDEO) {
                            val image = molecule.image
                            mediaList += MediaMetaData(
                                mediaType = MediaType.VIDEO,
                                fileSize = media?.fileSize,
                                imageUrl = molecule.imageUrl,
                                numPages = media?.numPages,
                                viewDimenWidth = image?.width,
                                viewDimenHeight = image?.height,
                                duration = media?.duration,
                                isVideo = true,
                                videoUrl = molecule.videoUrl
                            )
                        } else media?.let {
                            mediaList += it
                        }
                    }
                    val messageText = msgData.textData?.text ?: ""
                    val replyTo = msgData.replyTo
                    val replyId = msgData.replyMeta?.id
                    val repoReply = replyTo?.let { curator.toRepoReply(it) }
                    pendingMessages.add(
                        MessageFactory.createEmailMessage(
                            mediaMetaList = mediaList,
                            text = messageText,
                            parentDataInternalMessageId = itemId,
                            correlationId = replyId,
                            replyTo = repoReply,
                            requestBody = null,
                            clientData = clientData
                        )
                    )
                    if (!isChatSessionActive) {
                        processNextPendingMessage()
                    }
                }
            }

            break
        }
    }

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
        // Branch priority: an explicit request body wins over the item, and the item wins over the
        // group. With none of them, the message is sent with a null body.
        when {
            null != requestBody -> {
                sendZiaMessage(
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
                        val textData = getSafely(0, interactiveItem.displayData.items)
                        // Only the title of the first display item is used. With no display items
                        // the text stays empty.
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
                        // Index 0 is always "text_message". The action type may add a second
                        // header at index 1.
                        requestHeaders += RequestHeader(0, "text_message")

                        val requestActionContent = interactiveItem.actionContent

                        // With no action content, the body carries only the index-0 header and no
                        // actions, and it is still sent.
                        if (null != requestActionContent) {
                            val v2ActionContent = requestActionContent as? ActionMessageBody

                            // Normal, call and deeplink actions add no second header
                            when (v2ActionContent?.type) {
                                "normal", "call", "deeplink" -> null
                                "text", "item_selection_v2" -> "text_message"
                                else -> v2ActionContent?.type
                            }?.let {
                                requestHeaders += RequestHeader(1, it)
                            }

                            // Call and deeplink send a payload naming only the type, with null
                            // content. Every other case, including content that is not an
                            // ActionMessageBody, is sent unchanged.
                            when (v2ActionContent?.type) {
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
                        sendZiaMessage(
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
                        // A null text sends nothing. An empty string is still sent.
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

                            sendZiaMessage(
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

                // Group bodies carry only an index-1 header, and only for user-sent messages. They
                // never carry an index-0 header.
                if (isUserSent) {
                    requestHeaders += RequestHeader(1, "text_message")
                }

                interactiveGroup.interactiveData.items.forEach { interactiveGroupItem ->
                    when (val interactiveType = interactiveGroupItem.type) {
                        is ZiaStepperInteractiveType -> {
                            // A null quantity counts as 0, and zero-quantity steppers add neither
                            // text nor action. Example: quantity 2 with title "Cheese" gives "2 x
                            // Cheese".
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
                            // A radio action is always added. When the data is not a
                            // RadioActionItem, its value is null and no text is added.
                            val radioActionItem =
                                (interactiveGroupItem.actionItemData?.actionData) as? RadioActionItem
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

                // Nothing is sent when every item was skipped, e.g. all steppers at 0. Texts are
                // joined with ", ", so ["2 x Cheese", "Large"] gives "2 x Cheese, Large".
                if (requestActions.size > 0) {
                    sendZiaMessage(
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
                // requestBody is always null here, because the first branch takes any non-null
                // body.
                sendZiaMessage(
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
     * Reads the lateinit scopeContext, so launching in this scope before it is set throws.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * The MQTT listener is unsubscribed before the repository is released, so bus events stop
     * reaching this view model first. mqttEventListener must have been assigned.
     */
    public override fun onCleared() {
        EventBus.unsubscribe(MqttEventTracker.EventKey, mqttEventListener)
        repository.release()
        super.onCleared()
    }

    fun updateSendBanner(isVisible: Boolean, data: DisableSendMessageBannerData?) {
        errorStateBanner.updateBanner(isVisible, data)
    }

    fun onMessageDismissed(messageBody: ChatItemResponse) {
        val item = curator.parseMessageBody(messageBody)

        if (null != item) {
            // postValue allows calls from a background thread.
            messagesLiveData.postValue(Pair(false, curator.buildWindowItems(item)))
        }

        // The retry banner is hidden even when the body could not be parsed.
        showRetryBanner(false)
    }

    fun sendRequestAction(
        requestActionContent: ChatActionContent,
        actionOrigin: ActionOrigin,
    ) {
        // A loading response is published before the coroutine starts, so observers see the
        // request in its loading state first. setValue requires the main thread.
        val response = ApiResponse.loading<ChatStateResponse>()
        val actionRequest = ChatActionRequest(
            requestActionContent,
            response,
            actionOrigin,
        )

        actionRequestLiveData.value = actionRequest
        // Runs in viewModelScope, not in this class's coroutineContext, so it is cancelled when
        // the view model is cleared. The exception handler is given the same actionRequest, so a
        // failure can be reported against this request.
        viewModelScope.launch(
            kotlinx.coroutines.u0.b + ActionExceptionHandler(
                CoroutineExceptionHandler.Key,
                this,
                actionRequest
            )
        ) {
            SendActionCoroutine(
                viewModel = this@ChatSDKMainActivityVM,
                requestActionContent = requestActionContent,
                actionRequest = actionRequest
            )
        }
    }

    companion object

    /**
     * modelClass is ignored and this view model is always built. Requesting any other class fails
     * with a ClassCastException where the result is used.
     */
    class ChatViewModelFactory(
        val repository: ChatRepository,
        val curator: ChatMessageCurator,
        val subscriber: MqttSubscriber,
        val initResponse: ChatConfigResponse?
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast to T is unchecked, because create always returns ChatSDKMainActivityVM.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChatSDKMainActivityVM(
                subscriber = subscriber,
                initResponse = initResponse,
                repository = repository,
                curator = curator
            ) as T
        }
    }
}
