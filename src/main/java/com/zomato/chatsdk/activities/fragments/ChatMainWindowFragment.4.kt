package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioMessageItem
import com.zomato.chatsdk.chatuikit.data.ChatMediaType
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.DocumentMessageItem
import com.zomato.chatsdk.chatuikit.data.MediaMessageItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MessageSenderType
import com.zomato.chatsdk.chatuikit.data.MultiMediaMessageItem
import com.zomato.chatsdk.chatuikit.data.TextMessageItem
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.repositories.data.DocumentData
import com.zomato.chatsdk.repositories.data.DocumentMessageRequest
import com.zomato.chatsdk.repositories.data.ItemsMessageRequest
import com.zomato.chatsdk.repositories.data.LocationMessageData
import com.zomato.chatsdk.repositories.data.MessageRequestData
import com.zomato.chatsdk.repositories.data.TextMessageRequest
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.mqtt.MqttEventListener

class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttEventListener,
    ChatHeaderViewHolder.ViewHolderActionListener, MediaPlaybackControl, ViewModelListener {
    @JvmField
    var chatFormVisible = false

    @JvmField
    var viewModel: ChatSDKMainActivityVM? = null
    @JvmField
    var isLoading = false
    @JvmField
    var inputBoxVisible = false
    @JvmField
    var actionableBannerVisible = false
    @JvmField
    var formHelper: ChatFormState? = null

    @JvmField
    var closingBannerVisible = false
    @JvmField
    var expandableBannerVisible = false

    lateinit var chatWindow: ChatWindow
    lateinit var chatFormLayout: LinearLayout
    lateinit var closingBanner: LinearLayout
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    @JvmField
    var expandableBanner: ExpandableBanner? = null

    val sendMessageHelper by lazy { SendMessageHelper() }

    /**
     * Resends an item already in the chat window, using the request that matches its type. The
     * read state and the failed-messages state are updated before the resend, even when the item
     * ends up sending nothing.
     */
    fun dispatchChatItem(chatItem: UploadItem) {
        val messageId = chatItem.messageId
        viewModel?.updateMessageReadState(messageId, true)
        updateFailedMessagesState(null)

        viewModel?.run {
            when (chatItem) {
                is TextMessageItem -> {
                    // Bot text items are resent as interactive messages only when title, id and
                    // useNewSession are all present. Otherwise nothing is sent.
                    if (chatItem.sender.messageSenderType == MessageSenderType.ZIA_SENDER) {
                        val title = chatItem.interactionData?.title
                        val id = chatItem.interactionData?.id
                        val useNewSession = chatItem.interactionData?.useNewSession
                        if (title != null && id != null && useNewSession != null) {
                            val chatId = chatItem.messageId
                            val chatRequestBody = chatItem.interactionData?.requestBody as? ChatRequestBody
                            val chatItemActionData =
                                if (chatItem is TextMessageItem) chatItem.textData else null
                            val source = chatItemActionData?.text
                            sendInteractiveMessage(
                                null,
                                null,
                                chatId,
                                title,
                                id.toLong(),
                                useNewSession,
                                chatRequestBody,
                                source
                            )
                        }
                    } else {
                        sendTextMessage(
                            chatItem.textData.text ?: "",
                            chatItem.messageId,
                            chatItem.messageMeta,
                            null,
                            null,
                            null
                        )
                    }
                }
                is MediaMessageItem -> {
                    // 1: media file, 2: shared location
                    when (chatItem.type.ordinal) {
                        // These branches depend on enum order, so reordering the media type
                        // constants changes what gets sent. Any other ordinal sends nothing.
                        1 -> {
                            // An item without media metadata is skipped silently.
                            chatItem.mediaMetaData?.let {
                                sendMediaMessage(it, chatItem.caption.text, chatItem.messageId, chatItem.messageMeta, chatItem.interactionData?.title, null, chatItem.sourceInfo, chatItem.extraMetaData)
                            }
                        }
                        2 -> {
                            val latitude = chatItem.latitude
                            val longitude = chatItem.longitude
                            // A missing coordinate is sent as 0.0 rather than dropping the
                            // message.
                            val locationData = LocationMessageData(
                                chatItem.mediaData.url,
                                latitude ?: 0.0,
                                longitude ?: 0.0
                            )
                            sendLocationMessage(locationData, chatItem.caption.text ?: "", chatItem.messageMeta, null)
                        }
                    }
                }
                is MultiMediaMessageItem -> {
                    chatItem.mediaItems?.let { items ->
                        val imagesList = ArrayList<MediaMetaData>()
                        items.forEachIndexed { index, item ->
                            item.mediaMetaData?.let { media ->
                                media.attachmentInfo = item.info
                                // The metadata objects are changed in place, so the item's own
                                // metadata also carries the attachment info and the display URI
                                // afterwards.
                                media.displayUri = media.sourceUri
                                imagesList.add(index, media)
                            }
                        }
                        // A null caption is sent as an empty string.
                        sendMultipleMediaMessage(imagesList, chatItem.caption?.text ?: "", chatItem.messageId, chatItem.messageMeta, chatItem.interactionData?.title, null)
                    }
                }
                is AudioMessageItem -> {
                    // Nothing is sent when the item holds no recorded audio data.
                    chatItem.audioData?.let {
                        sendAudioMessage(
                            AudioInputBottomSheetChatSDKFragment.AudioRecordData(
                                chatItem.interactionData?.title,
                                chatItem.recordingInfo,
                                it
                            ), chatItem.caption.text, chatItem.messageMeta, null
                        )
                    }
                }
                is DocumentMessageItem -> sendPdfMessage(
                    DocumentData(chatItem.documentUrl, chatItem.mediaMetaData, chatItem.fileNameText, null),
                    chatItem.caption.text ?: "",
                    chatItem.interactionData?.title,
                    chatItem.messageMeta, null
                )
            }
        }
    }

    /**
     * Pending attachments change the send path only for ticketing chats. A null or empty pending
     * list, or a non-ticketing chat, goes through sendMessageToWindow with the plain text.
     */
    fun sendMessage(text: String?, messageMeta: ChatMessageMeta?, typingDelay: Int?, extras: HashMap<String, Any>?, webEngageEntity: String?) {
        val pageSlugData = ChatUtils.getPageSlugData()

        if (ChatConstants.sessionConfig?.chatType == "ticketing") {
            if (ChatConstants.sessionConfig?.isMultiAttachmentSupported == true) {
                // With multi-attachment support, the whole list and the text go out in one image
                // message.
                viewModel?.pendingAttachments?.value?.takeIf { it.isNotEmpty() }?.let { list ->
                    viewModel?.sendImageMessage(messageMeta, typingDelay, text, webEngageEntity, list.toMutableList())
                    clearChatItems()
                } ?: sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
            } else {
                // Without multi-attachment support, each attachment becomes its own request, in
                // list order.
                viewModel?.pendingAttachments?.value?.takeIf { it.isNotEmpty() }?.let { list ->
                    with(sendMessageHelper) {
                        val attachments = list.toMutableList()
                        val textMessage = MessageRequestData(text, messageMeta, typingDelay, webEngageEntity)

                        val messagesList = attachments.toMutableList()
                        messagesList.forEachIndexed { index, currentItem ->
                            val requestData = textMessage.text
                            // When the helper has no listener, no request is built, yet the
                            // pending items are still cleared after the loop.
                            val messageListener = listener
                            // Only the last attachment carries the typed text.
                            val isLastItem = (index == messagesList.lastIndex)
                            // 0, 1: sent as chat items, 2: PDF document
                            when (currentItem.attachmentType.ordinal) {
                                // As above, the mapping relies on the attachment type's ordinal.
                                // Ordinals other than 0, 1 and 2 send nothing.
                                0, 1 -> {
                                    // The text is attached only to the last request. With three
                                    // attachments and text "hi", the first two carry "" and the
                                    // third carries "hi".
                                    messageListener?.sendItemsMessage(ItemsMessageRequest(listOf(currentItem), MessageRequestData.copyWithText(textMessage, if (isLastItem) requestData else "")))
                                }
                                2 -> {
                                    val mediaMetaData = ChatUtils.createMediaMetaData(currentItem.filePath)?.apply {
                                        mediaType = ChatMediaType.PDF
                                        pageCount = currentItem.pageCount
                                        sizeInBytes = currentItem.displayName?.text
                                    }
                                    if (messageListener != null) {
                                        val documentItem = DocumentData(
                                            mediaMetaData?.fileUrl ?: mediaMetaData?.filePath ?: "",
                                            mediaMetaData, currentItem.displayName, currentItem.icon
                                        )
                                        val messageRequestBody = MessageRequestData.copyWithText(textMessage, if (isLastItem) requestData else "")

                                        messageListener.sendDocumentMessage(DocumentMessageRequest(documentItem, messageRequestBody))
                                    }
                                }
                            }
                        }
                    }

                    // Runs after every attachment has been handed to the listener, so the pending
                    // list is not cleared mid-iteration.
                    clearChatItems()
                } ?: sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
            }
        } else {
            sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
        }
    }

    fun sendMessageToWindow(textMessage: String?, entity: String?, messageMeta: ChatMessageMeta?, typingDelay: Int?, webEngageEntity: String?, extras: HashMap<String, Any>?) {
        chatWindow.run {
            val messages = failedMessages
            // With retry enabled, the new text is bundled into one sendMessages call together with
            // the failed messages, instead of being sent on its own.
            if (messages.isNotEmpty() && ChatActionRouter.isRetryEnabled()) {
                val messageWrapper =
                    TextMessageRequest(textMessage, entity, messageMeta, typingDelay, webEngageEntity, extras)
                viewModel?.sendMessages(messages, messageWrapper)
            } else {
                viewModel?.sendTextMessage(
                    textMessage,
                    entity,
                    messageMeta,
                    typingDelay,
                    webEngageEntity,
                    extras
                )
            }
        }
    }

    fun setActionableBannerVisible(visible: Boolean, isUserVisible: Boolean) {
        bottomActionBanner.run {
            // The event fires only when the requested visibility differs from the last recorded
            // state.
            if (visible != actionableBannerVisible) {
                AnalyticsTracker2.trackEvent(
                    if (visible) "ACTIONABLE_BANNER_VISIBLE"
                    else "ACTIONABLE_BANNER_GONE",
                    hashMapOf("actionableBannerType" to (tag as? String).toString())
                )
            }
            // The state is recorded only for user-visible changes. While isUserVisible is false
            // the recorded value stays put, so repeated calls can log the same event again.
            if (isUserVisible) actionableBannerVisible = visible
            this.visibility = if (visible) View.VISIBLE else View.GONE
            // canShowBottomViews overrides the requested visibility. A null viewModel also hides
            // the view.
            if (viewModel?.canShowBottomViews() != true) {
                this.visibility = View.GONE
            }
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    fun setChatFormVisible(visible: Boolean) {
        chatFormVisible = visible
        // The requested visibility is still stored when the form is disabled, so the form is not
        // shown until formEnabled is true.
        val showForm = visible && (formHelper?.formEnabled == true)
        chatFormLayout.visibility = if (showForm) View.VISIBLE else View.GONE
        // Same override as for the other bottom views: the form stays hidden unless the view model
        // allows bottom views.
        if (viewModel?.canShowBottomViews() != true) {
            chatFormLayout.visibility = View.GONE
        }
    }

    fun updateBottomPadding() {
        // Ticketing chats always get bottom padding. Other chats get it only when not loading and
        // with the input box hidden.
        chatWindow.setBottomPadding(ChatConstants.sessionConfig?.chatType == "ticketing" || (!isLoading && !inputBoxVisible))
    }

    fun setClosingBannerVisible(visible: Boolean) {
        // Only transitions are logged, so repeated calls with the same value log nothing.
        if (closingBannerVisible != visible) {
            AnalyticsTracker2.logEvent(if (visible) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE")
        }
        closingBannerVisible = visible

        closingBanner.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.canShowBottomViews() != true) {
            closingBanner.visibility = View.GONE
        }
    }

    fun setExpandableBannerVisible(visible: Boolean) {
        val analyticMap = hashMapOf("screen_name" to "chat_screen")
        // The banner's tracking metadata is merged only when showing it. Its keys can replace
        // "screen_name".
        if (visible) expandableBanner?.trackingMetaData?.run { analyticMap.putAll(this) }
        if (expandableBannerVisible != visible) {
            AnalyticsTracker2.trackEvent(if (visible) "EXPANDABLE_BANNER_VISIBLE" else "EXPANDABLE_BANNER_GONE", analyticMap)
        }
        expandableBannerVisible = visible
        expandableBanner?.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.canShowBottomViews() != true) {
            expandableBanner?.visibility = View.GONE
        }
    }

    companion object {}
}
