package com.zomato.chatsdk.activities.fragments

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatUpdateType
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ErrorStateFactory
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ErrorStateBannerVMImpl
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.FlowLayout
import java.util.ArrayList
import java.util.UUID

class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    MqttSubscriber,
    ChatHeaderViewHolder.ViewHolderActionListener,
    MediaPlaybackControl,
    ViewModelListener {
    var viewModel: ChatSDKMainActivityVM? = null
    private var listener: ChatWindowListener? = null
    var helperStore: ChatMainWindowCallbacks? = null
    var formHelper: ChatFormState? = null
    lateinit var chatWindow: ChatWindow
    private var isLoading = false
    var inputBoxVisible = false
    var csatBannerVisible = false
    var chatFormVisible = false
    var errorStateBannerVisible = false
    var errorStateProgressVisible = false
    var actionableBannerVisible = false
    var topInfoBannerVisible = false
    var closingBannerVisible = false
    var quickPillsVisible = false
    var expandableBannerVisible = false
    var retryLayoutVisible: Boolean = false
    var bottomTextSnippet: BottomTextSnippet? = null
    var ticketInputSnippet: TicketInputSnippet? = null
    var senderType: ChatSessionType? = null
    private var chatFormLayout: LinearLayout? = null
    private var retryLayout: ChatSDKNoContentView? = null
    private var progressBar: ProgressBar? = null
    private var errorStateBannerProgressBar: ProgressBar? = null
    private var errorStateBanner: ErrorStateBannerView? = null
    private var restartChatContainer: FlowLayout? = null
    private var restartChatLink: ZTextView? = null
    private var chatTitleView: ZTextView? = null
    private var restartChatProgressBar: ProgressBar? = null
    private var newMessageLayout: LinearLayout? = null
    private var newMessageTextView: ZTextView? = null
    private var backIcon: ZIconFontTextView? = null
    private lateinit var appbarLayoutToolBar: Toolbar
    private var bottomContainer: LinearLayout? = null
    var appBarLayout: AppBarLayout? = null
    private var closeIcon: ZIconFontTextView? = null
    private var quickPills: QuickPillsSnippet? = null
    private var feedbackLayout: FrameLayout? = null
    private lateinit var feedbackRateView: FeedbackRateView
    private lateinit var questionView: ZTextView
    var restartChatBanner: FrameLayout? = null
    private var closingBanner: LinearLayout? = null
    private var closingText: ZTextView? = null
    private var closingPrimaryButton: ZButton? = null
    private var closingSecondaryButton: ZButton? = null
    var bottomActionBanner: BottomActionBannerSnippet? = null
    var topInfoBanner: TopInfoBannerSnippet? = null
    private var expandableBanner: ExpandableBanner? = null
    private lateinit var feedbackProgressView: FrameLayout
    private lateinit var feedbackSubmitProgressBar: ProgressBar
    private var closingBanner2: ClosingBannerViewType1? = null
    private var inputLayout: FrameLayout? = null
    private var chatInputSnippet: ChatInputSnippet? = null
    private var botResponse: ChatPromptData? = null
    private var ziaInteractiveItem: ZiaInteractiveItem? = null

    private var pageIndexCount = 0
    private val headerViewHolder: ChatHeaderViewHolder by lazy {
        val inflater = LayoutInflater.from(context)
        // Inflated straight into the toolbar on first access, so appbarLayoutToolBar must be
        // initialised before the header is first used.
        val view = inflater.inflate(R.layout.layout_header_type1, appbarLayoutToolBar, true)
        ChatHeaderViewHolder(view = view, actionListener = this)
    }
    private val messageQueue = ArrayList<Any>()
    /**
     * A new id is made for each fragment instance, so a recreated fragment gets a different
     * session id.
     */
    private val sessionId = UUID.randomUUID().toString()

    val lifecycleObserver: ZChatFragmentLifecycleObserver = ZChatFragmentLifecycleObserver()

    // Runs the action attached to a tapped closing banner button
    private val closingBannerListener = object : ClosingBannerViewType1.ButtonClickListener {
        override fun onButtonClick(data: ChatCardActionData) {
            // Only ActionMessageBody actions are run; any other action type is ignored.
            val action = data.actionData as? ActionMessageBody
            if (action != null) {
                this@ChatMainWindowFragment.showActionItems(listOf(action))
            }
        }
    }

    /**
     * Lazy so the helper is built only after the fragment exists and is first needed.
     */
    val sendMessageHelper: SendMessageHelper by lazy {
        SendMessageHelper(this)
    }

    companion object {

        /**
         * Any exception is logged and reported as no connection, so callers never see it.
         */
        private fun isNetworkConnected(): Boolean {
            return try {
                val systemService = ChatSdkInitializer.getApplication().getSystemService("connectivity")
                val manager = systemService as? ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = manager?.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e, true)
                false
            }
        }

        /**
         * Plain text sends pass no extra payloads.
         */
        fun ChatMainWindowFragment.sendTextMessage(text: String, messageMeta: ChatMessageMeta) {
            sendMessage(text, messageMeta, null, null, null)
        }

        fun ChatMainWindowFragment.retryFailedMessages() {
            // Does nothing while the router reports no network, including not updating the failed
            // count.
            if (ChatActionRouter.isNetworkAvailable()) {
                val failedMessages = chatWindow.failedMessages
                if (failedMessages.isNotEmpty()) {
                    viewModel?.updateSendBanner(true, null)
                } else {
                    refreshChatState()
                }
                // Runs in both branches, so a count of 0 is also pushed after a refresh.
                updateFailedMessagesState(failedMessages.size)
            }
        }

        fun ChatMainWindowFragment.updateConnectivityBanner(showBanner: Boolean) {
            // 100 is the id under which the connectivity banner is kept
            val wasBannerVisible = viewModel?.run { errorStateBannerVM.activeBanners[100] } != null
            val isConnected = isNetworkConnected()
            if (showBanner) {
                refreshChatState()
            }
            viewModel?.let { vm ->
                val errorStateBannerVM: ErrorStateBannerVMImpl = vm.errorStateBannerVM
                if (showBanner) {
                    val noInternetText = ChatSdkInitializer.getApplication()
                        .getString(R.string.chat_sdk_no_internet_banner_text)
                    val noInternetColor: ColorData = ChatUtils.getBannerTextColor()
                    val noInternetTextData = TextData2(noInternetText, noInternetColor)
                    val noAgentText = ChatSdkInitializer.getApplication()
                        .getString(R.string.chat_sdk_no_agent_banner_text)
                    val noAgentColor: ColorData = ChatUtils.getBannerTextColor()
                    errorStateBannerVM.showBanner(
                        ErrorStateFactory.createConnectivityBanner(
                            isConnected,
                            false,
                            noInternetTextData,
                            TextData2(noAgentText, noAgentColor)
                        )
                    )
                } else {
                    errorStateBannerVM.removeBanner(100)
                }
            }
            // Reconnects only when the banner is being shown while the device reports a
            // connection.
            if (showBanner && isConnected) {
                viewModel?.retryConnection()
            }
            // Tracks and resends only on a visibility change, so repeated calls with the same
            // value do not fire duplicate events or resends.
            if (wasBannerVisible != showBanner) {
                if (!showBanner) {
                    // Failed messages are resent only when the banner is going away.
                    viewModel?.resendFailedMessages(chatWindow.failedMessages, null)
                }
                val event: TrackingEvent = AnalyticsTracker2.createEvent().apply {
                    eventName = if (showBanner) "CONNECTIVITY_BANNER_VISIBLE" else "CONNECTIVITY_BANNER_GONE"
                    val networkState = if (isConnected) "true" else "false"
                    // The network state goes in the last metadata slot as the string "true" or
                    // "false".
                    metadata = ChatJumboEventMetadata(null, null, null, null, null, null, null, networkState)
                        .serialize(null)
                }
                AnalyticsTracker2.trackEvent(event)
            }
        }

        fun ChatMainWindowFragment.updateFailedBotMessageState() {
            var hasFailedBotMessage = false
            if (senderType == ChatSessionType.bot) {
                val lastReceivedQuestionId = chatWindow.lastZiaMessageReceivedQuestionId
                if (lastReceivedQuestionId != null) {
                    val adapter = chatWindow.chatAdapter
                    if (adapter != null) {
                        // Walks the adapter from the end of the list backwards, so the entries
                        // checked are the ones after the last received question.
                        for (i in adapter.items.size downTo 0) {
                            val item = adapter.getItem(i)
                            val uploadItem = item as? UploadItem
                            if (uploadItem != null) {
                                // Reaching the message that is itself the last received question
                                // ends the search, so failures placed before it are never counted.
                                if (lastReceivedQuestionId == uploadItem.messageId) break

                                val questionUuid = uploadItem.messageMeta?.questionId
                                // Only a FAILED message answering that same question marks the bot
                                // message as failed; failures for other questions are ignored.
                                if (questionUuid == lastReceivedQuestionId &&
                                    uploadItem.deliveryStatus == DeliveryStatus.FAILED) {
                                    hasFailedBotMessage = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // Always reported, and false for non-bot sessions, when there is no received question
            // id or when the adapter is null.
            viewModel?.setBotMessageFailed(hasFailedBotMessage)
        }

        fun ChatMainWindowFragment.trackSendMessageFailure(messageId: String) {
            // Null when no message has this id; a null status then falls to the else branch and is
            // logged with a null message id.
            val cachedItem = chatWindow.findMessageWithPosition(messageId)?.second
            val deliveryStatus = cachedItem?.deliveryStatus

            // Only a message still in SENDING is turned into FAILED; any other status is only
            // tracked as an API failure after an MQTT success.
            if (deliveryStatus == DeliveryStatus.SENDING) {
                val failed = DeliveryStatus.FAILED
                val failedColor: ColorData = ChatUtils.statusColor(DeliveryStatus.SENDING)
                // When the config asks to hide the status icon, the icon is cleared instead of
                // set.
                val shouldColorStatus = ChatConstants.messageInfoConfig?.shouldHideStatusIcon == true

                // Looked up again to get the adapter position for the partial update.
                chatWindow.findMessageWithPosition(messageId)?.let { (index, item) ->
                    item.statusIcon = if (shouldColorStatus) null else IconData("E880")
                    item.deliveryStatus = failed
                    item.statusColor = failedColor
                    // The payload limits the rebind to the message body instead of the whole item.
                    chatWindow.chatAdapter?.notifyItemChanged(index, ChatUpdateType.UPDATE_MESSAGE_BODY)
                }

                val messageIdForLogging = cachedItem?.messageId
                val networkAvailable = isNetworkConnected().toString()
                val failureType = "SEND_MESSAGE_API_FAILED"
                val formName = senderType?.toString()

                AnalyticsTracker2.trackChatEvent(failureType, messageIdForLogging, networkAvailable, formName)
            } else {
                val mqttSuccessButApiFailedEventName = "SEND_MESSAGE_API_FAILED_AFTER_MQTT_SUCCESS"
                val messageIdForLogging = cachedItem?.messageId
                val networkAvailable = isNetworkConnected().toString()
                val formName = senderType?.toString()
                AnalyticsTracker2.trackChatEvent(
                    mqttSuccessButApiFailedEventName,
                    messageIdForLogging,
                    networkAvailable,
                    formName
                )
            }
        }

        /**
         * Rating input stays disabled for as long as the submit is in progress.
         */
        fun ChatMainWindowFragment.setFeedbackSubmitting(isSubmitting: Boolean) {
            if (isSubmitting) {
                feedbackProgressView.visibility = View.VISIBLE
                feedbackSubmitProgressBar.visibility = View.VISIBLE
                questionView.text = getString(R.string.chat_feedback_submitting)
                feedbackRateView.setRatingEnabled(false)
            } else {
                feedbackProgressView.visibility = View.GONE
                feedbackSubmitProgressBar.visibility = View.GONE
                // Falls back to an empty string when the session or its feedback data is missing.
                questionView.text = viewModel?.chatSessionLiveData
                    ?.value
                    ?.feedbackRating
                    ?.questionText ?: ""
                // The rating is cleared before input is enabled again, so a previous choice is not
                // kept after submitting.
                feedbackRateView.resetRating()
                feedbackRateView.setRatingEnabled(true)
            }
        }

        fun ChatMainWindowFragment.showActionItems(actionData: List<ActionItemData>) {
            performActions(actionData, ActionOrigin.GENERIC_ACTIONABLE)
        }
    }
}
