package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.EventEnvelope
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.UpdateType
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.ConversationUpdate
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.StatusUtils
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    MqttSubscriber,
    ChatHeaderViewHolder.ViewHolderActionListener,
    MediaPlaybackControl,
    ViewModelListener {

    lateinit var chatWindow: ChatWindow
    private var listener: ChatWindowListener? = null
    private var viewModel: ChatSDKMainActivityVM? = null
    private var chatFormVisible: Boolean = false
    private var playbackActive: Boolean = false
    private var bottomTextSnippet: BottomTextSnippet? = null

    interface ChatWindowListener : DismissListener {
        fun onRefresh()
    }

    companion object

    /**
     * Decides the delivery status shown for a message. A failure wins over a read receipt, and a
     * read receipt wins over a step forward. Otherwise the status moves at most one step per call.
     */
    fun updateMessageStatus(previousId: String?, read: Boolean, messageId: String?, failed: Boolean) {
        if (failed) {
            chatWindow.updateStatus(messageId, DeliveryStatus.FAILED, StatusUtils.getStatusLabel(DeliveryStatus.FAILED))
            return
        }
        if (read) {
            chatWindow.updateStatus(messageId, DeliveryStatus.READ, StatusUtils.getStatusLabel(DeliveryStatus.READ))
            return
        }
        val result = chatWindow.findItemByMessageId(messageId)
        if (result != null) {
            // the next status is picked by the position of the current one in DeliveryStatus
            when (result.second.deliveryStatus?.ordinal) {
                1 -> chatWindow.updateStatus(messageId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
                2 -> chatWindow.updateStatus(messageId, DeliveryStatus.DELIVERED, StatusUtils.getStatusLabel(DeliveryStatus.DELIVERED))
                else -> {}
            }
            return
        }
        // Used only when messageId matched no item. The item is then looked up by previousId and
        // updated through updateStatusOfItem.
        if (previousId != null) {
            val prevItem = chatWindow.findItem(previousId)
            if (prevItem != null) {
                when (prevItem.second.deliveryStatus?.ordinal) {
                    1 -> chatWindow.updateStatusOfItem(previousId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
                    2 -> chatWindow.updateStatusOfItem(previousId, DeliveryStatus.DELIVERED, StatusUtils.getStatusLabel(DeliveryStatus.DELIVERED))
                    else -> {}
                }
                return
            }
        }
        if (previousId != null && chatWindow.findItem(previousId)?.second?.deliveryStatus == DeliveryStatus.FAILED) {
            chatWindow.updateStatusOfItem(previousId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
        }
    }

    override fun onMqttEvent(json: String) {
        val eventEnvelope: EventEnvelope? = ChatJsonUtils.fromJson(EventEnvelope::class.java, json)
        val type: String? = eventEnvelope?.type
        // A body that fails to parse, or has no type, is tracked as unsupported and dropped.
        if (eventEnvelope == null || type == null) {
            AnalyticsTracker2.trackErrorEvent("UNSUPPORTED_MQTT_EVENT", eventEnvelope?.type)
            return
        }
        when (type) {
            "session" -> {
                // Each payload is read with a safe cast, so a payload of the wrong type is dropped
                // without an error.
                val sessionData = eventEnvelope.payload as? ChatSessionPubSubChannel
                if (sessionData != null) {
                    viewModel?.processSession(sessionData)
                }
            }
            "callbackSession", "callbackUnreadMessage", "event" -> return
            "callbackAgainButton" -> return
            "message" -> {
                val responseData = eventEnvelope.payload as? ChatItemResponse
                if (responseData != null) {
                    onMessageReceived(responseData)
                    val createEvent = AnalyticsTracker2.createEvent()
                    createEvent.name = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                    createEvent.metadata = ChatJumboEventMetadata(userId = ChatUtils.getCurrentUser().id, messageId = responseData.messageId, chatId = responseData.chatId).toEventData(null)
                    AnalyticsTracker2.sendEvent(createEvent)
                }
            }
            "typingEvents" -> {
                val typingData = eventEnvelope.payload as? TypingEventData
                // The typing label shows only if the indicator is enabled, no form is open, the
                // snippet exists with its container not visible, and the typist is not the current
                // user. A null snippet makes the check false.
                if (typingData != null && ChatConstants.typingIndicatorEnabled && !chatFormVisible && bottomTextSnippet?.let { it.container?.visibility != View.VISIBLE } == true && !ChatFragmentUtils.isSelfTyping(typingData.userId, typingData.senderName)) {
                    if (typingData.eventType == "start") {
                        bottomTextSnippet?.let { snippet ->
                            val fstNamee = typingData.names?.split(' ')?.first()
                            val str = AppUtils.concatStrings(fstNamee, " <regular-300|", AppUtils.getStringResource(R.string.chat_sdk_is_typing, "getString(...)"), ">")
                            // Removes any pending hide before posting a new one, so only the
                            // latest start event's timer hides the label after hideDelay.
                            snippet.removeCallbacks(snippet.hideRunnable)
                            val typingText = TextDataFactory.build(23, TextData2(text = str, maxLines = 1, highlightColor = 2), colorId = R.color.sushi_grey_600)
                            ViewUtils2.setTextData(snippet.textView, typingText, 0, false, null, null)
                            snippet.typingLabel?.visibility = View.VISIBLE
                            snippet.postDelayed(snippet.hideRunnable, snippet.hideDelay)
                        }
                    } else if (typingData.eventType == "end") {
                        bottomTextSnippet?.typingLabel?.visibility = View.GONE
                    }
                }
            }
            "updateMessage" -> {
                val update = eventEnvelope.payload as? ChatItemResponse
                val messageId = update?.messageId
                if (update != null && messageId != null) {
                    val chatObj = viewModel?.let { it.curator.toChatWindowItem(update)?.data }
                    chatWindow.updateMessageItem(messageId, chatObj)
                }
            }
            "blueTickMessages" -> {
                val blueTick = eventEnvelope.payload as? BlueTickMessage
                val chatId = blueTick?.chatId
                if (chatId != null) {
                    // The payload's chatId is passed as the message id, and the item with that id
                    // is forced to READ.
                    updateMessageStatus(null, true, chatId, false)
                }
            }
            "actions" -> {
                val actions = eventEnvelope.payload as? List<*>
                if (actions != null) {
                    // Elements that are not ActionMessageBody are dropped.
                    val reactions = actions.filterIsInstance<ActionMessageBody>()
                    showActionItems(this, reactions)
                }
            }
            else -> AnalyticsTracker2.trackErrorEvent("UNSUPPORTED_MQTT_EVENT", eventEnvelope.type)
        }
    }

    override fun onItemClick(item: Any?, ref: WeakReference<View>?) {
        // requireView throws if the fragment has no view yet.
        val view = requireView()
        ChatFragmentHelper.hideKeyboard(context, view)
        val action = item as? ActionMessageBody
        if (action != null) {
            AnalyticsTracker2.trackEvent("HEADER_RIGHT_ICON_CLICKED", ChatJsonUtils.getEventData(action))
            val menuData = action.data as? ChatPopupMenuData
            if (menuData != null) {
                // Attaches the clicked view so the popup menu can be placed against it.
                menuData.anchor = ref
            }
            performActions(listOf(action), ActionOrigin.NO_PROGRESS)
        } else {
            listener?.onRefresh()
        }
    }

    override fun onConversationUpdated(update: ConversationUpdate) {
        // A missing id is sent as an empty string.
        viewModel?.sendImages(update.info?.meta, update.info?.count, update.info?.id ?: "", update.info?.senderId, update.items)
    }

    override fun isPlaybackActive(): Boolean {
        return playbackActive
    }

    fun handleIncomingMessage(item: ChatItemResponse) {
        val messageId = item.messageId
        val chatId = item.chatId
        if (messageId != null && chatId != null) {
            // lastChatId is updated before the known-message check, so unknown messages update it
            // too.
            viewModel?.chatRepository?.lastChatId = chatId
            // A message counts as known if it is in the message store or already in the window.
            // Unknown ones go to onMessageDismissed.
            if (viewModel?.chatRepository?.messageStore?.hasMessage(messageId) == true || chatWindow.findItem(messageId) != null) {
                val chatObj = viewModel?.let { it.curator.toChatWindowItem(item)?.data }
                chatWindow.updateMessageItem(messageId, chatObj)
                viewModel?.chatRepository?.saveMessageState(messageId, chatId)
                // A status of "awaiting" is passed as a failure.
                updateMessageStatus(item.messageId, item.isRead == true, chatId, item.status == "awaiting")
            } else {
                viewModel?.onMessageDismissed(item)
            }
        }
    }

    fun updateMessageState(messageId: String, value: String?, timestamp: Long?, item: ChatItemResponse?) {
        // With a full item the whole row is rebuilt. Without one, only the thumbnail and the time
        // label are patched in place.
        if (item != null) {
            val chatObj = viewModel?.let { it.curator.toChatWindowItem(item)?.data }
            chatWindow.updateMessageItem(messageId, chatObj)
        } else {
            value?.let { chatWindow.findItem(messageId)?.second?.thumbnailUrl = it }
            timestamp?.let {
                val formattedTime = TimeFormatter.format(it)
                val theme = ChatConstants.chatTheme
                val timeText = TextData2(text = formattedTime,
                    textColor = theme?.headerTheme?.titleTheme?.textColor,
                    maxLines = 1,
                    highlightColor = 2)
                val result = chatWindow.findItem(messageId)
                if (result != null) {
                    val itemToUpdate = result.second
                    itemToUpdate.textData = timeText
                    itemToUpdate.timestamp = it
                    // The payload limits the rebind to the message body rather than the whole row.
                    chatWindow.adapter?.notifyItemChanged(result.first, UpdateType.UPDATE_MESSAGE_BODY)
                }
            }
        }
        // Runs in both branches. With a null item the failed flag is always false.
        value?.let {
            viewModel?.chatRepository?.saveMessageState(messageId, it)
            updateMessageStatus(messageId, false, it, item?.status == "awaiting")
        }
    }
}
