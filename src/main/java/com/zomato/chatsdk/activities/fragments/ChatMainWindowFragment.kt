package com.zomato.chatsdk.activities.fragments

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextType45Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.chatsdk.chatuikit.data.WebPageData
import com.zomato.chatsdk.chatuikit.data.TicketInputData
import com.zomato.chatsdk.chatuikit.data.MediaMessageData
import androidx.core.content.ContextCompat
import android.os.Build
import android.content.pm.PackageManager
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.AppUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.zeus.ui.viewHolders.ViewClickDispatcher
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatIdentifierData
import com.zomato.chatsdk.activities.ChatNavigationTarget
import com.zomato.chatsdk.activities.CtaBannerData
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.baseClasses.RetryInteraction
import com.zomato.chatsdk.activities.fragments.base.ImageViewerConfig
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatuikit.data.MessageStatusData
import com.zomato.chatsdk.chatuikit.data.MessageReadState
import com.zomato.chatsdk.chatuikit.data.VisibilityState
import com.zomato.chatsdk.repositories.data.ChatActionRequest
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatStateResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatDetailsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatListResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSummaryResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.chatsdk.chatcorekit.network.request.ChatRequestBody
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.BlueTickMessage
import com.zomato.chatsdk.chatcorekit.network.response.CallActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionsConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatBotActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatFileData
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatLinkActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatNavigationData
import com.zomato.chatsdk.chatcorekit.network.response.ChatOptionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextBlockResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextItemData
import com.zomato.chatsdk.chatcorekit.network.response.ChatVisibilityData
import com.zomato.chatsdk.chatcorekit.network.response.ChatZiaData
import com.zomato.chatsdk.chatcorekit.network.response.CtaBannerResponse
import com.zomato.chatsdk.chatcorekit.network.response.EventEnvelope
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.network.response.TypingEventData
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.tracking.ChatJumboEventMetadata
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioMessageItem
import com.zomato.chatsdk.chatuikit.data.BaseMessageData
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatIconItem
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.chatsdk.chatuikit.data.ChatUpdateType
import com.zomato.chatsdk.chatuikit.data.CtaButtonData
import com.zomato.chatsdk.chatuikit.data.DocumentMessageItem
import com.zomato.chatsdk.chatuikit.data.ImageUploadItem
import com.zomato.chatsdk.chatuikit.data.MediaMessageItem
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.data.MultiMediaMessageItem
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.TextMessageItem
import com.zomato.chatsdk.chatuikit.data.TypingUserData
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaMessageItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentOptionData
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeType
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder.ViewHolderActionListener
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.ChatAudioFactory
import com.zomato.chatsdk.curator.ChatCurator
import com.zomato.chatsdk.curator.CuratorUiMapper
import com.zomato.chatsdk.curator.ErrorStateFactory
import com.zomato.chatsdk.curator.ChatMessageCurator
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.notification.ChatNotificationHelper
import com.zomato.chatsdk.repositories.ChatRepository
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.Conversation
import com.zomato.chatsdk.repositories.data.DocumentMessageRequest
import com.zomato.chatsdk.repositories.data.ItemsMessageRequest
import com.zomato.chatsdk.repositories.data.LocationPoint
import com.zomato.chatsdk.repositories.data.PdfSelectData
import com.zomato.chatsdk.repositories.data.MessageRequestData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.repositories.data.SendMessageParams
import com.zomato.chatsdk.repositories.data.Ticket
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.FileUtils
import com.zomato.chatsdk.utils.StatusUtils
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.ChatActionHelper
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.utils.helpers.TopicHelper
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ErrorStateBannerVMImpl
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.viewmodels.helpers.PendingUpload
import com.zomato.chatsdk.viewmodels.helpers.SendMessageHelper
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager
import com.zomato.mqtt.MqttEventListener
import com.zomato.mqtt.common.MqttListeners
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setRTLSupportedText
import com.zomato.ui.atomiclib.utils.toTextSize
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Besides the image-picker base class, it takes several roles. MQTT subscriber and event listener:
 * topic changes arrive in onTopicsChanged and raw events in onMqttEvent. Header listener: goBack,
 * onHeaderClicked and onActionableIconClicked. Playback control: isPlaybackActive and
 * stopPlayback. The retry screen's listener: onRetryClicked. View-model listener: ticket and
 * conversation updates.
 */
class ChatMainWindowFragment :
    ImagePreviewBaseFragment(),
    MqttSubscriber,
    MqttEventListener,
    ChatHeaderViewHolder.ViewHolderActionListener,
    MediaPlaybackControl,
    ChatSDKNoContentView.Listener,
    ViewModelListener {
    /**
     * Must be assigned before onViewCreated; while null, loading, notification clearing and header
     * binding are skipped.
     * While null, every view-model action in performActions is a no-op.
     */
    @JvmField
    var viewModel: ChatSDKMainActivityVM? = null
    /**
     * Assigned in onAttach when the hosting context implements ChatWindowListener. While it is
     * null, every hand-off to the host is skipped without an error: previews, navigation,
     * selections, the video player and CTA banners.
     */
    var listener: ChatWindowListener? = null

    /** A bot option whose answer waits on the flow its action starts (navigation, prompt or bot reply). */
    var pendingZiaOption: ZiaInteractiveItem? = null
    /**
     * Created in onViewCreated around this fragment, and its fragment reference is cleared in
     * onDestroy. Observers that call it through a safe call drop updates that arrive before the
     * view exists.
     */
    var helperStore: ChatMainWindowCallbacks? = null
    /**
     * Created in onViewCreated over chatFormLayout. setChatFormVisible shows the form only when
     * this helper reports formEnabled, so while it is null the form stays hidden.
     */
    @JvmField
    var formHelper: ChatFormState? = null
    /**
     * Bound in onViewCreated. Several LiveData observers registered in onCreate use it directly,
     * which works because LiveData delivers only once the fragment is started, and that comes
     * after onViewCreated.
     */
    lateinit var chatWindow: ChatWindow
    @JvmField
    var isLoading = false
    @JvmField
    var inputBoxVisible = false
    @JvmField
    var csatBannerVisible = false
    @JvmField
    var chatFormVisible: Boolean = false
    @JvmField
    var errorStateBannerVisible = false
    @JvmField
    var errorStateProgressVisible = false
    @JvmField
    var actionableBannerVisible = false
    @JvmField
    var topInfoBannerVisible = false
    @JvmField
    var closingBannerVisible = false
    @JvmField
    var quickPillsVisible = false
    @JvmField
    var expandableBannerVisible = false
    /**
     * Compared in setRetryScreenVisible so that the retry-screen and blocker-screen analytics
     * events fire only when the retry layout actually changes state.
     */
    var retryLayoutVisible: Boolean = false
    /**
     * The picker callbacks compare it by identity with ticketInputSnippet. When they are the same,
     * picked media joins the ticket's pending list; otherwise it opens an image preview. Every use
     * goes through a safe call, so while it is null, typing lines, hints and footer updates are
     * skipped.
     */
    var bottomTextSnippet: BottomTextSnippet? = null
    lateinit var ticketInputSnippet: TicketInputSnippet
    /**
     * The session type. Only ChatSessionType.bot unlocks the bot-specific limits and timeouts from
     * botResponse, Zia bubble visibility and the last-question lookups; any other value falls back
     * to the ChatConstants defaults.
     */
    var senderType: ChatSessionType? = null
    lateinit var chatFormLayout: LinearLayout
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatContainer: FlowLayout
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatText: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var newMessageLayout: LinearLayout
    lateinit var newMessageTextView: ZTextView
    var backIcon: ZIconFontTextView? = null
    lateinit var appbarLayoutToolBar: Toolbar
    var bottomContainer: LinearLayout? = null
    lateinit var appBarLayout: AppBarLayout
    var closeIcon: ZIconFontTextView? = null
    lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var questionView: ZTextView
    lateinit var restartChatBanner: FrameLayout
    lateinit var closingBanner: LinearLayout
    lateinit var closingText: ZTextView
    lateinit var closingPrimaryButton: ZButton
    lateinit var closingSecondaryButton: ZButton
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    lateinit var topInfoBanner: TopInfoBannerSnippet
    @JvmField
    var expandableBanner: ExpandableBanner? = null
    /**
     * Points to the same view id as feedbackProgress (both are bound in onViewCreated).
     * setFeedbackSubmitting shows and hides it through this private name.
     */
    private lateinit var feedbackProgressView: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    var closingBanner2: ClosingBannerViewType1? = null
    lateinit var inputLayout: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet
    /**
     * Supplies the per-prompt limits for bot sessions: attachment count, viewer tags, idle and
     * response timeouts, and retry count. A null value, or a non-bot session, falls back to
     * defaults.
     */
    var botResponse: ChatPromptData? = null
    private var ziaInteractiveItem: ZiaInteractiveItem? = null
    private var pageIndexCount = 0
    /**
     * Touching this the first time inflates the header layout directly into appbarLayoutToolBar,
     * attached to it. It must therefore not be read before onViewCreated assigns that toolbar, and
     * later reads reuse the same holder.
     */
    val headerViewHolder: ChatHeaderViewHolder by lazy {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_header_type1, appbarLayoutToolBar, true)
        ChatHeaderViewHolder(view = view, actionListener = this)
    }
    private val messageQueue = ArrayList<Any>()
    /**
     * A random id per fragment instance. It is sent as the event value of the loader VISIBLE and
     * GONE events, so each pair can be matched to one screen instance.
     */
    val sessionId: String = UUID.randomUUID().toString()
    /**
     * Attached to the view lifecycle at the end of onViewCreated, through a weak reference to that
     * lifecycle, and also handed to chatWindow.setupRecyclerView.
     */
    var lifecycleObserver: ZChatFragmentLifecycleObserver = ZChatFragmentLifecycleObserver()
    // Runs the action attached to a tapped closing banner button
    val closingBannerListener = object : ClosingBannerViewType1.ButtonClickListener {
        override fun onButtonClick(data: ChatCardActionData) {
            // Only ActionMessageBody payloads are acted on. Any other action data on the button is
            // ignored, and the action goes through showActionItems with the generic origin.
            val action = data.actionData as? ActionMessageBody
            if (action != null) {
                this@ChatMainWindowFragment.showActionItems(listOf(action))
            }
        }
    }

    /**
     * Created lazily on first use. It serves only as the receiver scope for the ticketing branch
     * of sendMessage, which sends one attachment per request.
     */
    val sendMessageHelper: SendMessageHelper by lazy {
        SendMessageHelper(this)
    }

    /**
     * The last prompt that opened the gallery or camera, kept after showImagePreview.
     */
    var promptData: ChatPromptData? = null
    /**
     * Backs isPlaybackActive, which handleMediaViewClick checks before asking a playback
     * controller to stop.
     */
    private var playbackActive: Boolean = false
    var quickPillsSnippet: QuickPillsSnippet? = null
    var quickPillsContainer: FrameLayout? = null
    lateinit var emptyStateText: ZTextView
    lateinit var newMessageIcon: ZIconFontTextView
    lateinit var dropDownIcon: ZIconFontTextView
    lateinit var dropDownIconLayout: LinearLayout
    lateinit var appbarLayoutToolbar: Toolbar
    lateinit var feedbackProgress: FrameLayout

    /**
     * The host's side of the window. As a DismissListener, its onDismissed is called when the
     * activity result reports RESULT_LOGGED_OUT.
     */
    interface ChatWindowListener : DismissListener {
        fun onRefresh()

        fun onScrollToBottom()

        fun onAttachmentSelected(source: UploadSource?)

        fun onUploadComplete(item: UploadItem?)

        fun onUploadProgress(
            uploadItem: UploadItem?,
            progress: Float
        )

        fun onReplyMessage(
            id: Int?,
            content: String?,
            messageClientId: String?
        )

        fun onAudioSelected(
            params: AudioInputBottomSheetChatSDKFragment.AudioInputParams,
            payload: String,
            additionalData: ChatMessageMeta?,
            snippetId: Int?
        )

        fun onLayoutChanged(height: Int)

        /**
         * The picker callbacks fill these slots positionally, in this order: the bot retry count,
         * the attachment limit, the picked URIs, the current input text, null, the picked count,
         * the viewer config, and then the bot idle and response timeouts.
         */
        fun onImagePreview(
            imageSourceType: ImagePreviewFragment.ImageSourceType?,
            position: Int,
            snippetId: Int,
            imageUrls: ArrayList<String>,
            initId: String,
            zMeta: ChatMessageMeta?,
            categoryId: Int?,
            viewerConfig: ImageViewerConfig,
            conversationId: Long,
            orderId: Long
        )

        fun onSnippetClicked(actionItemData: ChatItemActionData)

        fun onSnippetLongClicked(actionItemData: ChatItemActionData)

        /** A snippet of the window other than the selection sheet was picked. */
        fun onItemSelected(actionItemData: ChatItemActionData)

        fun onLocationSelected(
            payload: String,
            additionalData: ChatMessageMeta?,
            snippetId: Int?
        )

        fun onOptionSelected(
            text: String,
            recentClickData: ChatMessageMeta?,
            chatWindowState: ChatWindowState?
        )

        fun onSendZiaResponse(
            ziaData: ChatZiaData,
            lastMessageId: String?,
            cuuid: String
        )

        fun onNavigate(destination: ChatNavigationTarget?)

        /** Shows the text-input actions of [target] over the input box. */
        fun showTextInputActions(target: ChatNavigationTarget)

        /** Plays the video at [url] (its file kept under [key]) in the host's player. */
        fun openVideoPlayer(componentId: Int?, url: String?, key: String?)

        /** Opens the banner of calls to action the chat was sent. */
        fun openCtaBanner(data: CtaBannerData)
    }

    companion object {

        /**
         * Reads the active network from the platform ConnectivityManager, looked up by its service
         * name. Any exception, including an uninitialised application, is logged and reported as
         * disconnected.
         */
        private fun isNetworkConnected(): Boolean {
            return try {
                val systemService = ChatSdkInitializer.requireApplication().getSystemService("connectivity")
                val manager = systemService as? ConnectivityManager
                val activeNetworkInfo: NetworkInfo? = manager?.activeNetworkInfo
                activeNetworkInfo != null && activeNetworkInfo.isConnected
            } catch (e: Exception) {
                AnalyticsTracker2.logException(e, true)
                false
            }
        }

        /**
         * A plain text send: no typing delay, no extras and no entity are passed.
         */
        fun ChatMainWindowFragment.sendTextMessage(text: String, messageMeta: ChatMessageMeta) {
            sendMessage(text, messageMeta, null, null, null)
        }

        fun ChatMainWindowFragment.retryFailedMessages() {
            // Does nothing while ChatActionRouter reports no network, so an offline retry leaves
            // both the banner and the footer as they are.
            if (ChatActionRouter.isNetworkAvailable()) {
                val failedMessages = chatWindow.failedMessages
                // With failed messages present, the send banner is shown. With none left,
                // refreshChatState hides it.
                if (failedMessages.isNotEmpty()) {
                    viewModel?.updateSendBanner(true, null)
                } else {
                    refreshChatState()
                }
                // The footer is recomputed from the same failed list, so it hides once that list
                // reaches the configured failure limit.
                updateFailedMessagesState(failedMessages.size)
            }
        }

        /**
         * Shows or hides the connectivity error banner. On a visible-to-hidden or
         * hidden-to-visible change it logs analytics with the device's network state, and on
         * hiding it resends failed messages. The previous state is read from the view model's
         * active banners under id 100 before anything changes.
         */
        fun ChatMainWindowFragment.updateConnectivityBanner(showBanner: Boolean) {
            // 100 is the id under which the connectivity banner is kept
            val wasBannerVisible = viewModel?.run { errorStateBannerVM.activeBanners[100] } != null
            // Read once and reused: for the banner's retry state, the reconnection check and the
            // analytics payload.
            val isConnected = isNetworkConnected()
            // Showing the banner hides the send banner first, so the two never stack.
            if (showBanner) {
                refreshChatState()
            }
            viewModel?.let { vm ->
                val errorStateBannerVM: ErrorStateBannerVMImpl = vm.errorStateBannerVM
                if (showBanner) {
                    val noInternetText = ChatSdkInitializer.requireApplication()
                        .getString(R.string.chat_sdk_no_internet_banner_text)
                    val noInternetColor: ColorData = ChatUtils.getBannerTextColor()
                    val noInternetTextData = TextData2(noInternetText, noInternetColor)
                    val noAgentText = ChatSdkInitializer.requireApplication()
                        .getString(R.string.chat_sdk_no_agent_banner_text)
                    val noAgentColor: ColorData = ChatUtils.getBannerTextColor()
                    // The banner state is built from the current connection: ErrorStateFactory
                    // receives isConnected, along with the no-internet and no-agent texts in the
                    // banner text colour.
                    errorStateBannerVM.showBanner(
                        ErrorStateFactory.createRetryState(
                            isConnected,
                            false,
                            noInternetTextData,
                            TextData2(noAgentText, noAgentColor)
                        )
                    )
                } else {
                    errorStateBannerVM.hideBanner(100)
                }
            }
            // Reconnection is asked for only while the device is online. An offline request just
            // shows the banner and waits.
            if (showBanner && isConnected) {
                viewModel?.startMqttReconnection()
            }
            // Example: the banner was visible and showBanner is false. The failed messages are
            // resent, and then CONNECTIVITY_BANNER_GONE is logged. Repeating the same state logs
            // nothing.
            if (wasBannerVisible != showBanner) {
                if (!showBanner) {
                    viewModel?.resendFailedMessages(chatWindow.failedMessages, null)
                }
                val event: TrackingEvent = AnalyticsTracker2.createEvent().apply {
                    eventName = if (showBanner) "CONNECTIVITY_BANNER_VISIBLE" else "CONNECTIVITY_BANNER_GONE"
                    val networkState = if (isConnected) "true" else "false"
                    metadata = ChatJumboEventMetadata(null, null, null, null, null, null, null, networkState)
                        .serialize(null)
                }
                AnalyticsTracker2.trackEvent(event)
            }
        }

        /**
         * For bot sessions, walks the adapter from the end toward the start, looking for a failed
         * upload that answered the last question received. It stops at the question's own item.
         * The result is pushed to the view model through setBotMessageFailed, and it is false for
         * any other session type.
         */
        fun ChatMainWindowFragment.updateFailedBotMessageState() {
            var hasFailedBotMessage = false
            if (senderType == ChatSessionType.bot) {
                val lastReceivedQuestionId = chatWindow.lastZiaMessageReceivedQuestionId
                if (lastReceivedQuestionId != null) {
                    val adapter = chatWindow.chatAdapter
                    if (adapter != null) {
                        for (i in adapter.items.size downTo 0) {
                            val item = adapter.getItem(i)
                            val uploadItem = item as? UploadItem
                            if (uploadItem != null) {
                                // Reaching the question's own bubble ends the search, so only
                                // answers placed after it are considered.
                                if (lastReceivedQuestionId == uploadItem.messageId) break

                                val questionUuid = uploadItem.messageMeta?.questionId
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
            viewModel?.setBotMessageFailed(hasFailedBotMessage)
        }

        fun ChatMainWindowFragment.trackSendMessageFailure(messageId: String) {
            // The bubble is looked up by its message id. If it is not in the window, the status is
            // null and only the second analytics event is logged.
            val cachedItem = chatWindow.findMessageWithPosition(messageId)?.second
            val deliveryStatus = cachedItem?.deliveryStatus

            // Only a bubble still SENDING is switched to FAILED. A bubble whose status already
            // moved on keeps it, and the failure is logged under a separate event name.
            if (deliveryStatus == DeliveryStatus.SENDING) {
                val failed = DeliveryStatus.FAILED
                val failedColor: ColorData = ChatColors.getDeliveryStatusColor(DeliveryStatus.FAILED)
                // When the config hides the failed info icon, statusIcon is set to null. Otherwise
                // the failed icon is set. The failed colour and status are applied in both cases.
                val shouldColorStatus = ChatConstants.messageInfoConfig?.shouldHideFailedInfoIcon == true

                chatWindow.findMessageWithPosition(messageId)?.let { (index, item) ->
                    item.statusIcon = if (shouldColorStatus) null else IconData("E880")
                    item.deliveryStatus = failed
                    item.statusColor = failedColor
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
         * While submitting, the rating view is disabled and the question reads the submitting
         * text. When submitting ends, the question comes back from the current summary's feedback
         * (empty if there is none) and the rating is cleared and re-enabled.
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
                questionView.text = viewModel?.chatSummaryState
                    ?.value
                    ?.feedback
                    ?.question ?: ""
                feedbackRateView.resetRating()
                feedbackRateView.setRatingEnabled(true)
            }
        }

        /**
         * Runs with the generic origin, so handleActionRequests hides the progress bar once a
         * server answer comes.
         */
        fun ChatMainWindowFragment.showActionItems(actionData: List<ActionItemData>) {
            performActions(actionData, ActionOrigin.GENERIC_ACTIONABLE)
        }


        /**
         * Result codes checked in onActivityResult, for results of the activity started with
         * REQUEST_CODE.
         */
        const val RESULT_LOGGED_OUT = 1
        const val RESULT_SESSION_OPEN = 555
        const val REQUEST_CODE = 699
    }

    /**
     * A gallery source opens the gallery, limited by maxImages and maxSelection, with the gallery
     * media types as fallback. Any other source opens the camera with the image types. Missing
     * limits default to 1, and missing edit durations to the ChatConstants defaults.
     */
    fun showImagePreview(promptData: ChatPromptData) {
        this.promptData = promptData

        // Example: source "gallery", maxImages null, maxSelection 3. openGallery receives 1 and 3.
        val maxImages = promptData.maxImages ?: 1
        val maxSelection = promptData.maxSelection ?: 1
        val areMultipleEditsAllowedOrAtAll =
            promptData.source == "gallery"
        if (areMultipleEditsAllowedOrAtAll) {
            val imageCompressConfig = promptData.imageCompressConfig
            val imageCaptionViewType =
                ChatFragmentUtils.getMediaPickerConfig(
                    promptData.allowedTypes ?: ChatConstants.galleryTypes
                )
            val minEdit = promptData.minEditDuration ?: ChatConstants.defaultStartTime
            val maxEdit = promptData.maxEditDuration ?: ChatConstants.defaultEndTime
            openGallery(
                maxImages,
                maxSelection,
                config = imageCompressConfig,
                areMultipleEditsAllowedOrAtAll = imageCaptionViewType,
                minEditDuration = minEdit,
                maxEditDuration = maxEdit
            )
        } else {
            val imageCompressConfig = promptData.imageCompressConfig
            val imageCaptionViewType =
                ChatFragmentUtils.getMediaPickerConfig(
                    promptData.allowedTypes ?: ChatConstants.imageTypes
                )
            val minEdit = promptData.minEditDuration ?: ChatConstants.defaultStartTime
            val maxEdit = promptData.maxEditDuration ?: ChatConstants.defaultEndTime

            // The camera path passes only maxSelection; maxImages is read but not forwarded.
            openCamera(
                maxSelection,
                config = imageCompressConfig,
                areMultipleEditsAllowedOrAtAll = imageCaptionViewType,
                minEditDuration = minEdit,
                maxEditDuration = maxEdit
            )
        }
    }

    /**
     * compositeId is the action's actionType (see performActions). The "input_selection_sheet"
     * type toggles the selection form; every other type is handed to the host as a picked item.
     */
    fun handleSnippetEvent(
        data: ChatItemActionData,
        compositeId: String?
    ) {
        if (compositeId == "input_selection_sheet") {
            // Any selection-sheet action disables text input through formHelper, whether it shows
            // or hides the sheet.
            formHelper?.isInputEnabled = false
            chatFormVisible = data.visibility == "visible"
            if (chatFormVisible) {
                // The same sheet id arriving twice while visible is ignored, so the host opens it
                // only once. Hiding clears the id, so the next show goes through.
                if (viewModel?.selectionId == data.id) return
                viewModel?.selectionId = data.id
                listener?.onSnippetClicked(data)
            } else {
                viewModel?.selectionId = null
                setChatFormVisible(false)
            }
        } else {
            listener?.onItemSelected(data)
        }
    }

    /**
     * Records the chosen participant first, then marks which radio buttons in the pending
     * message's attachment snippet are selected.
     */
    fun updateRadioSelection(data: MessageClientIdActionItemData?) {
        updateSwitchParticipant(
            data?.messageClientId,
            data?.title,
            data?.subtitle
        )
        // Without a client id there is nothing to match against, so the radio items are left as
        // they were.
        viewModel?.clientData?.messageClientId ?: return

        // Finds, in the pending message's attachment data, the snippet whose id equals the tapped
        // action's snippetId, and reads its snippet list.
        val existingItems =
            ((viewModel?.pendingMessage?.actionItem?.actionData as? ChatAttachmentData)?.snippets)
                ?.firstOrNull {
                    it.id == data?.snippetId
                }?.snippetData

        (existingItems as? SnippetItemListResponse)?.items
            ?.filterIsInstance<RadioButton3Data>()
            ?.forEach { item ->
                (item.clickAction?.actionData as? MessageClientIdActionItemData)?.let {
                    // Example: the current client id is "b" and the items carry "a" and "b". Only
                    // the "b" item becomes default-selected; the "a" item is cleared.
                    item.isDefaultSelected = it.messageClientId == viewModel?.clientData?.messageClientId
                }
            }
    }

    /** The strip over the input: who the message goes as ([title], else [subtitle]), with [buttons] to choose another. */
    fun showPendingMessage(subtitle: TextData2?, title: TextData2?, buttons: List<ChatCardActionData>?) {
        (title ?: subtitle)?.let { bottomTextSnippet?.setSwitchParticipantData(it) }
        // An empty or null button list leaves the current quick pills untouched.
        buttons?.takeIf { it.isNotEmpty() }?.let { showQuickPills(ChatOptionData(options = it)) }
    }

    /**
     * Shows the option row as measured pills, or hides the row when the data says "hidden" or no
     * option has both button data and a click action. All pills end up sharing one line count.
     */
    fun showQuickPills(item: ChatOptionData) {
        if (item.visibility == "hidden") {
            setQuickPillsVisible(false)
            return
        }
        val pills =
            item.options?.mapNotNull {
                val buttonData = it.buttonData
                val clickAction = it.clickAction
                if (buttonData != null && clickAction != null) {
                    ChatSDKActionData(buttonData, clickAction)
                } else null
            }?.takeIf { it.isNotEmpty() } ?: return setQuickPillsVisible(false)
        // The previous pills are removed and the list scrolled back to the start before the new
        // ones are measured.
        quickPills.adapter.apply {
            clearItems()
            quickPills.recycler.scrollToPosition(0)
            // True only when alignToGrid is explicitly false. In that case pills are sized freely
            // up to 90% of the screen width; null or true snap them to the grid below.
            val recursionCount = item.alignToGrid == false
            // The line cap is the snippet's default unless the option data sets maxLines.
            var lineCount = quickPills.pillMaxLines
            if (item.maxLines != null) {
                lineCount = item.maxLines!!
            }
            var maxLines = 1
            pills.forEach { item ->
                val view =
                    ZButton(quickPills.context)
                item.buttonData.apply {
                    // A button without a type is drawn as "outline". This writes into the shared
                    // buttonData, so the default sticks to the data.
                    type = type ?: "outline"
                    view.setButtonData(this)
                    if (!recursionCount) {
                        ChatFragmentHelper.setButtonTextSize(
                            view,
                            item.buttonData.font?.let {
                                it.toTextSize()
                            } ?: 13
                        )
                        view.compoundDrawablePadding =
                            ChatFragmentHelper.drawablePadding
                        // A grid pill may not exceed 30% of the screen width before it is snapped
                        // to blocks.
                        view.maxWidth = (ChatFragmentHelper.getScreenWidth(quickPills.context) * 0.3f)
                            .toInt()
                        view.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        // pill widths snap to multiples of 1/8.5 of the screen width
                        val block = ChatFragmentHelper.getScreenWidth(quickPills.context) / 8.5f
                        val margin = (ChatSDKInit.getDimensionPixelSize(
                            R.dimen.sushi_spacing_micro
                        ) * 2)
                        // Example: screen width 1080 gives a block of about 127 px. A measured 200
                        // px plus a margin of 8 px is 208, which is about 1.64 blocks; that rounds
                        // up to 2 blocks, so the pill is 254 px wide.
                        item.width = (ceil(((view.measuredWidth + margin) / block)) * block).toInt()
                        view.width = item.width
                        // Measured again at the snapped width, so lineCount reflects the final
                        // wrapping.
                        view.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    } else {
                        view.compoundDrawablePadding =
                            ChatFragmentHelper.drawablePadding
                        view.maxWidth =
                            (ChatFragmentHelper.getScreenWidth(quickPills.context) * 0.9f).toInt()
                        ChatFragmentHelper.setButtonTextSize(
                            view,
                            item.buttonData.font?.let {
                                it.toTextSize()
                            } ?: 13
                        )
                        view.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                    }
                    if (view.lineCount > maxLines) {
                        maxLines = view.lineCount
                    }
                }
            }
            // Example: a cap of 2 with the tallest pill wrapping to 3 lines gives every pill 2
            // lines. A cap of 3 with a tallest of 1 gives every pill 1 line.
            val maxLineCount = min(lineCount, maxLines)
            pills.forEach {
                it.lineCount = maxLineCount
            }
            addItems(items.size, pills)
        }
        setQuickPillsVisible(true)
    }

    /**
     * Resends a failed bubble, but only one that shouldShowChatItem still allows. Zia bubbles that
     * cannot be resent alone first resend the failed resendable messages linked to the same URL,
     * then themselves.
     */
    fun resendFailedMessages(item: UploadItem) {
        // Stale Zia bubbles, or user bubbles while the input is hidden, are not resent, and no
        // analytics are logged.
        if (!shouldShowChatItem(item)) return
        val eventId = item.messageId
        AnalyticsTracker2.trackEvent(
            "CLICKED_RESEND_FAILED_MESSAGES",
            eventValue = eventId
        )

        if (item.sender.owner == SenderType.ZIA_SENDER) {
            if (item.linkData?.isResendable == true) {
                // just resend current failed message
                dispatchChatItem(item)
            } else {
                // resend the failed resendable messages linked to this one, then this message
                chatWindow
                    .getMessagesFor(item.linkData?.url)
                    ?.forEach {
                        if (
                            it.linkData?.isResendable == true && it.deliveryStatus == DeliveryStatus.FAILED
                        ) {
                            dispatchChatItem(it)
                        }
                    }
                dispatchChatItem(item)
            }
        } else {
            dispatchChatItem(item)
        }
    }

    /**
     * The footer text shows only while the failed count is under the limit (default 5) and the
     * session has not disabled resending. Example: with the default limit, 4 failed shows it and 5
     * hides it.
     */
    fun updateFailedMessagesState(failedCount: Int? = null) {
        val maxFailedCount = ChatConstants.defaultFailedConfig?.failedMessageLimit ?: 5
        val failedMessagesCount =
            failedCount
                ?: chatWindow.failedMessages.size
        // A null session config counts as resend allowed.
        val bottomText = failedMessagesCount < maxFailedCount &&
            viewModel?.chatSummaryState?.value?.sessionConfig?.isResendDisabled != true
        bottomTextSnippet?.updateVisibility(bottomText, true)
    }

    /**
     * The anchor view comes from the weak reference that onActionableIconClicked stores. If it has
     * been collected, or the fragment is detached or its activity is finishing or destroyed, no
     * menu appears.
     */
    fun showPopupMenu(data: ChatPopupMenuData?) {
        (data?.anchorViewRef?.get() as? View)?.let { view ->
            (if (isAdded) this else null)?.activity?.let {
                if (it.isDestroyed || it.isFinishing) return

                val popupMenu =
                    PopupMenu(context, view, Gravity.TOP or Gravity.END)
                // Each option's index is its menu item id. A click hands that option and this
                // fragment to MenuItemClickListener.
                data?.items?.forEachIndexed { index, optionItem ->
                    popupMenu.menu
                        .add(Menu.NONE, index, Menu.NONE, optionItem.title)
                        .setOnMenuItemClickListener(
                            MenuItemClickListener(
                                item = optionItem,
                                fragment = this
                            )
                        )
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Shows the navigation's text-input actions over the input. It needs both labels and a host
     * listener. The identifier carries the last Zia question id, or an empty string, with
     * timestamp 0.
     */
    fun handleTextInputActions(item: ChatNavigationData) {
        val label = item.labels
        val target = listener
        val success =
            if (label != null && target != null) {
                target.showTextInputActions(
                    ChatNavigationTarget(
                        label,
                        item.actionButtons?.mapNotNull { it.buttonData },
                        ChatIdentifierData(
                            chatWindow.getLastZiaMessageQuestionId()
                                ?: "",
                            timestamp = 0L
                        )
                    )
                )
                true
            } else false
        // A missing label or listener is only logged. Nothing is shown and no error is raised.
        if (!success) {
            AnalyticsTracker2.trackEvent(
                "TEXT_INPUT_ACTION_LABEL_EMPTY"
            )
        }
    }

    /**
     * With actions present, the banner shows them. Its primary and secondary text come from the
     * first action item, if any, and a tap runs through performActions with the toast origin.
     * Without actions, the banner is hidden and the event logged.
     */
    fun bindBottomActionBanner(actionData: ChatBotActionData) {
        actionData.actions?.let {
            bottomActionBanner.setInteraction(object : BottomActionBannerSnippet.InteractionListener {
                override fun onAction(data: Any?) {
                    val actionMessageBody = data as? ActionMessageBody ?: return
                    performActions(listOf(actionMessageBody), ActionOrigin.TOAST_ACTION)
                }
            })
            bottomActionBanner.setData(BottomActionBannerData(
                labels = it,
                actionableButton = ChatCardActionData(
                    primaryText = ListUtils2.getOrNull(0, actionData.actionItems)?.title,
                    secondaryText = ListUtils2.getOrNull(0, actionData.actionItems)?.subtitle
                )
            ))
            // Passing isUserVisible as true also updates actionableBannerVisible, so later changes
            // compare against this state.
            setActionableBannerVisible(visible = true, isUserVisible = true)
        } ?: run {
            AnalyticsTracker2.trackEvent("TOAST_ACTION_LABEL_EMPTY")
            setActionableBannerVisible(visible = false, isUserVisible = true)
        }
    }


    override fun onIdReceived(id: Long) {
    }


    /**
     * Status "hidden" hides the banner. A missing title is logged with the banner id and also
     * hides it. Otherwise the title, image, icon and background are shown.
     */
    fun bindTopInfoBanner(linkData: ChatLinkActionData) {
        if (linkData.status == "hidden") {
            setTopInfoBannerVisible(visible = false)
            return
        }

        if (linkData.title == null) {
            AnalyticsTracker2.trackEvent("TOP_INFO_BANNER_NO_TITLE", mapOf(
                "banner_id" to linkData.bannerId.toString()
            ))
            setTopInfoBannerVisible(visible = false)
            return
        }

        topInfoBanner.setData(linkData.title?.let {
            TopInfoBannerData(
                linkData.bannerId,
                it,
                linkData.image,
                linkData.icon,
                linkData.bgColor,
            )
        })
        setTopInfoBannerVisible(visible = true)
    }

    /**
     * Only hides the send banner. It does not reload anything.
     */
    fun refreshChatState() {
        viewModel?.updateSendBanner(false, null)
    }

    /**
     * A bubble carrying alert data opens that alert, and its buttons run BubbleClickAction.
     * Otherwise a resend dialog offers resend or delete.
     */
    fun showBubbleOptions(chatBubble: UploadItem) {
        if (chatBubble.alertData != null) {
            // user is trying to perform some action on the bubble
            AnalyticsTracker2.trackEvent("CLICKED_BUBBLE_LEFT_ICON", chatBubble.messageId)
            context?.let { AlertDialogUtils.showAlertDialog(chatBubble.alertData ?: return, it, BubbleClickAction(chatBubble)) }
            return
        }
        // user is trying to resend the unsent message
        AnalyticsTracker2.trackEvent("CLICKED_RETRY_FAILED_MESSAGES", chatBubble.messageId)
        // For a bubble shouldShowChatItem rejects, the positive button reads okay. It still calls
        // onChatBubbleAction, which returns at once for such a bubble, so the tap only closes the
        // dialog.
        val shouldShowOkayButton = !shouldShowChatItem(chatBubble)
        val ctx = context ?: return
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_resend)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val messageBox: ZTextView = dialog.findViewById(R.id.resend_dialog_message_box)
        ViewUtils2.setTextData(messageBox, ZTextData.create(
            type = 14,
            text = resources.getString(R.string.chat_sdk_message_not_sent_warning),
            textColor = R.color.sushi_grey_900
        ))
        val resendButton: ZButton = dialog.findViewById(R.id.resend_dialog_resend_button)
        val resendLabel = ButtonData().apply {
            text = resources.getString(
                if (shouldShowOkayButton) {
                    R.string.chat_sdk_okay
                } else {
                    R.string.chat_sdk_resend_dialog_positive_button
                }
            )
            color = ChatSDKInit.getButtonColor()
        }
        resendButton.setButtonData(resendLabel)
        resendButton.setOnClickListener {
            dialog.dismiss()
            onChatBubbleAction(chatBubble)
        }
        val deleteButton: ZButton = dialog.findViewById(R.id.resend_dialog_delete_button)
        val deleteLabel = ButtonData().apply {
            text = resources.getString(R.string.chat_sdk_resend_dialog_negative_button)
            color = ChatSDKInit.getButtonColor()
        }
        deleteButton.setButtonData(deleteLabel)
        // Delete removes the bubble, then hides the send banner, then closes the dialog.
        deleteButton.setOnClickListener {
            chatBubble.deleteBubble()
            refreshChatState()
            dialog.dismiss()
        }
        // Zia bubbles tied to a link URL cannot be deleted from this dialog, only resent.
        if (chatBubble.sender.owner == SenderType.ZIA_SENDER &&
            chatBubble.linkData?.url != null) {
            deleteButton.visibility = View.GONE
        }
        dialog.show()
    }

    fun resendMessage(
        interactiveItem: ZiaInteractiveItem?,
        interactiveGroup: ZiaInteractiveGroup,
        isInvisibleMessage: Boolean
    ) {
        // The group's message id is passed as the message id; without it nothing is resent.
        val groupMessage = interactiveGroup as? BaseMessageData
        val msgId = groupMessage?.messageId ?: return
        // The current user's id from the core utils is sent as the sender.
        val senderId = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserId()
        viewModel?.sendInteractiveMessage(
            interactiveItem,
            interactiveGroup,
            senderId,
            msgId,
            groupMessage.timestamp,
            isInvisibleMessage,
            null,
            null,
        )
    }

    /**
     * Opens the full-screen image activity with a shared-element transition. Nothing happens if
     * the activity is gone or finishing.
     */
    fun openExpandedImage(imageView: View?, imageUrl: String?, transitionName: String?) {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        val intent = Intent(activity, ExpandedImageActivity::class.java)
        intent.putExtra("image_path", imageUrl)
        intent.putExtra("transition_name", transitionName)

        val sharedElementList = ArrayList<Pair<View?, String?>>()
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(imageView, imageView?.transitionName))

        // Status bar and navigation bar backgrounds join the shared elements
        val navigationBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))

        val statusBar = activity.findViewById<View>(android.R.id.statusBarBackground)
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(statusBar, "android:status:background"))

        // The input and the app bar join the transition only while visible. A view without a
        // transition name uses its id as text.
        if (inputLayout.visibility == View.VISIBLE) ChatFragmentHelper.addSharedElement(sharedElementList, Pair(inputLayout, inputLayout.transitionName ?: inputLayout.id.toString()))

        if (appBarLayout.visibility == View.VISIBLE && appbarLayoutToolBar.visibility == View.VISIBLE) ChatFragmentHelper.addSharedElement(sharedElementList, Pair(appBarLayout, appBarLayout.transitionName ?: appBarLayout.id.toString()))

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, *sharedElementList.toTypedArray())
        activity.startActivity(intent, options.toBundle())
    }

    fun openPdfFile(key: String?) {
        // A null key, or a detached fragment, opens nothing and logs nothing.
        if (key == null || !isAdded) return

        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        AnalyticsTracker2.trackEvent("PDF_VIEW_REQUESTED", mapOf(
            "fileName" to key
        ))

        ChatActionRouter.openPdf(
            context = activity,
            pdfUri = FileUtils.getFileUri(key)
        )
    }

    /**
     * Sends the ticket's PDF as a document message with an empty caption. The PDF meta is changed
     * in place so that its size matches pdfInfo.size.
     */
    override fun onTicketUpdated(ticket: Ticket) {
        viewModel?.sendPdfMessage(
            PdfSelectData(
                uri = ticket.pdfInfo?.url,
                fileDetails = TextData(ticket.pdfInfo?.name ?: ""),
                mediaMetaData = ticket.pdfInfo?.meta?.apply { size = ticket.pdfInfo.size }
            ),
            "", null, null, null
        )
    }

    /**
     * A session in the response is applied first. Then the server's message, if present, is shown
     * as a toast; otherwise the retry toast shows only when showRetryToast is set.
     */
    fun handleSendResponse(response: ApiResponse<ChatStateResponse>?, showRetryToast: Boolean) {
        response?.data?.let {
            val topic = it.session
            if (topic != null ) {
                viewModel?.processSession(topic)
            }
        }
        response?.message?.let { errorMessage ->
            ChatFragmentHelper.showToast(this@ChatMainWindowFragment, errorMessage)
        } ?: run {
            if (showRetryToast) {
                ChatFragmentHelper.showToast(this@ChatMainWindowFragment, ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_retry_toast))
            }
        }

    }

    /**
     * Re-sends one stored bubble through the view-model call that matches its item type. The
     * bubble is marked in the read state, and the footer recomputed, before the send.
     */
    fun dispatchChatItem(chatItem: UploadItem) {
        val messageId = chatItem.messageId
        viewModel?.updateMessageReadState(messageId, true)
        updateFailedMessagesState(null)

        viewModel?.run {
            when (chatItem) {
                is TextMessageItem -> {
                    if (chatItem.sender.owner == SenderType.ZIA_SENDER) {
                        val title = chatItem.interactionData?.title
                        val id = chatItem.interactionData?.id
                        val useNewSession = chatItem.interactionData?.useNewSession
                        // A Zia text is resent as an interactive message only when its interaction
                        // carries title, id and useNewSession. Missing any of them sends nothing.
                        if (title != null && id != null && useNewSession != null) {
                            val chatId = chatItem.messageId
                            val chatRequestBody = chatItem.interactionData?.requestBody as? ChatRequestBody
                            val chatItemActionData =
                                if (chatItem is TextMessageItem) chatItem.textData else null
                            val source = chatItemActionData?.text
                            sendInteractiveMessage(
                                null,
                                null,
                                chatId.orEmpty(),
                                title,
                                id.toLong(),
                                useNewSession,
                                chatRequestBody,
                                source
                            )
                        }
                    } else {
                        sendTextMessage(
                            chatItem.textData?.text ?: "",
                            chatItem.messageId.orEmpty(),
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
                        1 -> {
                            chatItem.mediaMetaData?.let {
                                sendMediaMessage(it, chatItem.caption.text, chatItem.messageId.orEmpty(), chatItem.messageMeta, chatItem.interactionData?.title, null, chatItem.sourceInfo, chatItem.extraMetaData)
                            }
                        }
                        // The location name comes from the media URL. Missing coordinates are sent
                        // as 0.0.
                        2 -> {
                            val latitude = chatItem.latitude
                            val longitude = chatItem.longitude
                            val locationData = LocationPoint(
                                chatItem.mediaData.url.orEmpty(),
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
                        // Items without media metadata are skipped. The others get their
                        // attachment info and have their display URI set to the source URI before
                        // the batch send.
                        items.forEachIndexed { index, item ->
                            item.mediaMetaData?.let { media ->
                                media.attachmentInfo = item.info
                                media.displayUri = media.sourceUri
                                imagesList.add(media)
                            }
                        }
                        sendMediaMessages(imagesList, chatItem.caption?.text ?: "", chatItem.messageId.orEmpty(), chatItem.messageMeta, chatItem.interactionData?.title, null)
                    }
                }
                is AudioMessageItem -> {
                    // Audio without recording info is sent with a length of 0.
                    chatItem.audioData?.let {
                        sendAudioMessage(
                            AudioInputBottomSheetChatSDKFragment.AudioInputData(
                                it,
                                chatItem.recordingInfo ?: 0L,
                                chatItem.interactionData?.title
                            ), chatItem.caption.text, chatItem.messageMeta, null
                        )
                    }
                }
                is DocumentMessageItem -> sendPdfMessage(
                    PdfSelectData(chatItem.documentUrl, chatItem.fileNameText, chatItem.mediaMetaData),
                    chatItem.caption.text ?: "",
                    chatItem.interactionData?.title,
                    chatItem.messageMeta?.let { curator.toReplyData(it) }, null
                )
            }
        }
    }

    /**
     * Ticketing chats with pending attachments send those attachments, with the typed text, and
     * then clear them. Every other case goes to sendMessageToWindow with a freshly generated
     * message id as entity.
     */
    fun sendMessage(text: String?, messageMeta: ChatMessageMeta?, typingDelay: Int?, extras: HashMap<String, Any>?, webEngageEntity: String?) {
        val pageSlugData = ChatUtils.generateMessageId()

        if (ChatConstants.sessionConfig?.chatType == "ticketing") {
            // With multi-attachment support, every pending attachment and the text go out in one
            // image message.
            if (ChatConstants.sessionConfig?.isMultiAttachmentSupported == true) {
                viewModel?.pendingAttachments?.value?.takeIf { it.isNotEmpty() }?.let { list ->
                    viewModel?.sendImageMessage(messageMeta, typingDelay, text, webEngageEntity, list.toMutableList())
                    clearChatItems()
                } ?: sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
            } else {
                // Without it, each attachment is its own request. Kinds 0 and 1 go as item
                // messages and kind 2 as a PDF document.
                viewModel?.pendingAttachments?.value?.takeIf { it.isNotEmpty() }?.let { list ->
                    with(sendMessageHelper) {
                        val attachments = list.toMutableList()
                        val textMessage = MessageRequestData(text, messageMeta, typingDelay, webEngageEntity)

                        val messagesList = attachments.toMutableList()
                        // Example: three attachments with text "hi". The first two carry an empty
                        // text and the third carries "hi".
                        messagesList.forEachIndexed { index, currentItem ->
                            val requestData = textMessage.text
                            val messageListener = listener
                            // Only the last attachment carries the typed text.
                            val isLastItem = (index == messagesList.lastIndex)
                            // 0, 1: sent as chat items, 2: PDF document
                            when (currentItem.attachmentType.ordinal) {
                                0, 1 -> {
                                    messageListener?.sendItemsMessage(ItemsMessageRequest(listOf(currentItem), MessageRequestData.copyWithText(textMessage, if (isLastItem) requestData else "")))
                                }
                                2 -> {
                                    // The PDF's meta is built from its file path, with page count
                                    // and display name copied in.
                                    val mediaMetaData = ChatUtils.createMediaMetaData(currentItem.filePath)?.apply {
                                        mediaType = MediaType.PDF
                                        numPages = currentItem.pageCount
                                        sizeInBytes = currentItem.displayName?.text
                                    }
                                    if (messageListener != null) {
                                        val documentItem = PdfSelectData(
                                            mediaMetaData?.fileUrl ?: mediaMetaData?.filePath ?: "",
                                            currentItem.displayName, mediaMetaData, currentItem.icon
                                        )
                                        val messageRequestBody = MessageRequestData.copyWithText(textMessage, if (isLastItem) requestData else "")

                                        messageListener.sendDocumentMessage(DocumentMessageRequest(documentItem, messageRequestBody))
                                    }
                                }
                            }
                        }
                    }

                    clearChatItems()
                } ?: sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
            }
        } else {
            sendMessageToWindow(text, pageSlugData, messageMeta, typingDelay, webEngageEntity, extras)
        }
    }

    /**
     * When failed messages exist and retry is enabled, they are resent together with the new text
     * in one batch. Otherwise only the new text is sent.
     */
    fun sendMessageToWindow(textMessage: String?, entity: String?, messageMeta: ChatMessageMeta?, typingDelay: Int?, webEngageEntity: String?, extras: HashMap<String, Any>?) {
        chatWindow.run {
            val messages = failedMessages
            if (messages.isNotEmpty() && ChatActionRouter.isRetryEnabled()) {
                val messageWrapper = SendMessageParams(
                    textMessage.orEmpty(),
                    entity.orEmpty(),
                    messageMeta?.let { viewModel?.curator?.toReplyData(it) },
                    typingDelay,
                    webEngageEntity,
                    extras
                )
                viewModel?.sendMessages(messages.toMutableList(), messageWrapper)
            } else {
                viewModel?.sendTextMessage(
                    textMessage.orEmpty(),
                    entity.orEmpty(),
                    messageMeta,
                    typingDelay,
                    webEngageEntity,
                    extras
                )
            }
        }
    }

    /**
     * Analytics compare against the stored flag even when isUserVisible is false. Only a
     * user-visible call stores the new state, and the banner's tag names the banner type in the
     * event.
     */
    fun setActionableBannerVisible(visible: Boolean, isUserVisible: Boolean) {
        bottomActionBanner.run {
            if (visible != actionableBannerVisible) {
                AnalyticsTracker2.trackEvent(
                    if (visible) "ACTIONABLE_BANNER_VISIBLE"
                    else "ACTIONABLE_BANNER_GONE",
                    hashMapOf("actionableBannerType" to (tag as? String).toString())
                )
            }
            if (isUserVisible) actionableBannerVisible = visible
            this.visibility = if (visible) View.VISIBLE else View.GONE
            // If the view model disallows bottom views, the banner stays hidden whatever was
            // asked.
            if (viewModel?.canShowBottomViews() != true) {
                this.visibility = View.GONE
            }
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    /** The header's tap opens the conversation's participants over the window, with its arguments; back returns. */
    override fun onHeaderClicked() {
        val conversationId = viewModel?.initData?.conversationId ?: return
        // The participants page receives a copy of this fragment's arguments plus the conversation
        // id.
        val page = ParticipantInfoFragment().apply { arguments = Bundle(this@ChatMainWindowFragment.arguments ?: Bundle()).apply { putString("ARG_CONVERSATION_ID", conversationId) } }
        // Added over this fragment in the same container and put on the back stack, so back
        // removes it.
        parentFragmentManager.beginTransaction().add(id, page).addToBackStack(null).commit()
    }

    /**
     * Records the request, but the form shows only when formHelper reports it enabled and bottom
     * views are allowed.
     */
    fun setChatFormVisible(visible: Boolean) {
        chatFormVisible = visible
        val showForm = visible && (formHelper?.formEnabled == true)
        chatFormLayout.visibility = if (showForm) View.VISIBLE else View.GONE
        if (viewModel?.canShowBottomViews() != true) {
            chatFormLayout.visibility = View.GONE
        }
    }

    fun updateBottomPadding() {
        // Ticketing chats always get the padding. Otherwise it is added only when the restart
        // banner is not showing and the input is hidden.
        chatWindow.setBottomPadding(ChatConstants.sessionConfig?.chatType == "ticketing" || (!isLoading && !inputBoxVisible))
    }

    fun setClosingBannerVisible(visible: Boolean) {
        if (closingBannerVisible != visible) {
            AnalyticsTracker2.trackEvent(if (visible) "CLOSING_BANNER_VISIBLE" else "CLOSING_BANNER_GONE")
        }
        // The flag follows the request even when canShowBottomViews forces the banner hidden.
        closingBannerVisible = visible

        closingBanner.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.canShowBottomViews() != true) {
            closingBanner.visibility = View.GONE
        }
    }

    fun setExpandableBannerVisible(visible: Boolean) {
        val analyticMap = hashMapOf("screen_name" to "chat_screen")
        // The banner's tracking metadata joins the event only when showing. A hide event carries
        // just the screen name.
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

    /**
     * Also hides the rating view whenever the view model reports no network.
     */
    fun setCsatBannerVisible(visible: Boolean) {
        if (csatBannerVisible == visible) {
            // no-op
        } else {
            val eventName = if (visible) "CSAT_BANNER_VISIBLE" else "CSAT_BANNER_GONE"
            AnalyticsTracker2.trackEvent(eventName)
        }
        csatBannerVisible = visible
        feedbackLayout.visibility = if (visible) View.VISIBLE else View.GONE
        feedbackRateView.visibility = if (visible) View.VISIBLE else View.GONE

        // set visibility according to network state
        if (viewModel?.isNetworkAvailable() != true) {
            feedbackLayout.visibility = View.GONE
            feedbackRateView.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the input box. Hiding first clears the bottom text snippet. The new flag is
     * stored before updateBottomPadding reads it. The left button and hint are refreshed on every
     * call.
     */
    fun setInputBoxVisible(visible: Boolean) {
        if (inputBoxVisible == visible) {
            // no-op
        } else {
            val eventName = if (visible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            AnalyticsTracker2.trackEvent(eventName)
        }

        if (!visible) {
            bottomTextSnippet?.let { ChatFragmentHelper.clearSnippet(context, it) }
        }
        inputBoxVisible = visible

        inputLayout.visibility = if (visible) View.VISIBLE else View.GONE
        updateBottomPadding()

        // set visibility according to network state
        if (viewModel?.isNetworkAvailable() != true) {
            inputLayout.visibility = View.GONE
        }

        val chatWindowData2 = viewModel?.chatSummaryState?.value?.chatWindowState
        // The left button's visibility follows the current summary's chat window state.
        chatInputSnippet.setLeftButtonVisibility(ChatActionRouter.isLeftButtonVisible(chatWindowData2))

        bottomTextSnippet?.setInputHintText(ChatConstants.inputHintText)
    }

    /**
     * Returns early when nothing changes, so each loader event is logged once per transition.
     * INVISIBLE counts as gone.
     */
    fun setProgressBarVisibility(visibility: Int) {
        if (visibility == progressBar.visibility) return

        progressBar.visibility = visibility

        if (visibility != View.VISIBLE) {
            AnalyticsTracker2.trackEvent(
                "CHAT_WINDOW_LOADER_GONE",
                eventValue = sessionId
            )
        } else {
            AnalyticsTracker2.trackEvent(
                "CHAT_WINDOW_LOADER_VISIBLE",
                eventValue = sessionId
            )
        }
    }

    /**
     * The VISIBLE event carries the pills' data as JSON.
     */
    fun setQuickPillsVisible(visible: Boolean) {
        if (quickPillsVisible == visible) {
            // no-op
        } else {
            val eventName = if (visible) "QUICK_PILLS_VISIBLE" else "QUICK_PILLS_GONE"
            AnalyticsTracker2.trackEvent(
                eventName,
                eventValue = if (visible) ChatJsonUtils.toJson(quickPills.getPillsDataForJumboLog()) else null
            )
        }

        quickPillsVisible = visible
        quickPills.visibility = if (visible) View.VISIBLE else View.GONE

        // set visibility according to network state
        if (viewModel?.isNetworkAvailable() != true) {
            quickPills.visibility = View.GONE
        }

        // Showing pills hides the snippet's accessory view. Hiding pills leaves it as it was.
        if (visible){
            val view = bottomTextSnippet?.accessoryView
            view?.visibility = View.GONE
        }
    }

    /**
     * Uses isLoading as its flag, so updateBottomPadding sees the banner's state right after it is
     * set.
     */
    fun setRestartChatBannerVisible(visible: Boolean) {
        if (isLoading == visible) {
            // no-op
        } else {
            val eventName = if (visible) "RESTART_CHAT_BANNER_VISIBLE" else "RESTART_CHAT_BANNER_GONE"
            AnalyticsTracker2.trackEvent(eventName)
        }

        isLoading = visible
        restartChatBanner.visibility = if (visible) View.VISIBLE else View.GONE
        updateBottomPadding()

        // set visibility according to network state
        if (viewModel?.isNetworkAvailable() != true) {
            restartChatBanner.visibility = View.GONE
        }

    }

    /**
     * Every branch ends with the retry layout visible. show with stateInitialisation gives the
     * downtime screen, marks the view model as sending, and binds a header from the downtime
     * title. show alone gives the error screen. No show gives the no-network screen.
     */
    fun showContentState(show: Boolean, stateInitialisation: Boolean) = try {
        if (show) {
            if (stateInitialisation) {
                viewModel?.isSending = true
                appBarLayout.visibility = View.VISIBLE
                val data = ChatTextBlockResponse(
                    TextData2(ChatSdkInitializer.requireInitInterface().getDowntimeHeaderTitle()),
                    null,
                    null,
                    null
                )
                // The header is built from a text block holding only the downtime title, mapped
                // through CuratorUiMapper.
                headerViewHolder.bind(CuratorUiMapper.toCardData(data).let { ChatHeaderData(it.title, it.subtitle, it.image, null) })
                retryLayout.setData(ErrorStateFactory.createDowntimeScreen())
            } else {
                retryLayout.setData(ErrorStateFactory.createErrorScreen())
            }
            setRetryScreenVisible(true, false)
        } else {
            retryLayout.setData(ErrorStateFactory.createNoNetworkScreen())
            setRetryScreenVisible(true, false)
        }
    } catch (th: Throwable) {
        throw th
    }

    override fun onImagesPicked(activity: FragmentActivity, activityResult: ActivityResult) {
        try {
            // Only a successful picker result carries picked files
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val intent = activityResult.data
                // An empty pick is treated like none, and nothing further happens.
                val uriStrings = MediaPickerUtils.getPickedUris(intent).takeIf { it.isNotEmpty() }

                uriStrings?.let { uriStrings ->
                    val filteredUriStrings =
                        ChatActionRouter.filterAttachments(
                            context = activity,
                            attachments = uriStrings,
                            allowedMimeTypes = ChatConstants.allowedMimeTypes,
                            maxFileSize = ChatConstants.maxFileSize,
                            maxFileSizeMessage = ChatConstants.maxFileSizeMessage
                        )

                    // The allowance is the attachment limit minus the items already held in
                    // typingUsersState. Example: a limit of 5 with 2 held allows 3; picking 4
                    // shows the limit toast and keeps the first 3.
                    val totalAllowedFiles = ChatConstants.maxAttachmentCount - (viewModel?.typingUsersState?.value?.size ?: 0)
                    val isListTooLong = filteredUriStrings.size > totalAllowedFiles

                    if (isListTooLong) {
                        ChatFragmentHelper.showToast(
                            activity = activity,
                            message = PartnerUtils.getStringWithArgs(
                                arrayOf(ChatConstants.maxAttachmentCount),
                                1,
                                ChatSdkInitializer.requireApplication().resources,
                                R.string.limit_exceeded,
                                "getString(...)"
                            )
                        )
                    }

                    val finalList = filteredUriStrings.take(totalAllowedFiles)
                    val message = chatInputSnippet.getInputText().orEmpty()
                    val repliedMessageMeta = chatInputSnippet.getChatReplyData()

                    val attachments = ChatFragmentUtils.createAttachments(
                        context,
                        finalList.map { PendingUpload(UUID.randomUUID().toString(), it) },
                        finalList.lastIndex,
                        null
                    )

                    // When the ticket input is active, the picks join the pending list, and
                    // reassigning the value notifies observers. Otherwise only the first
                    // attachment is sent, as a PDF message with the typed text and any reply.
                    when (bottomTextSnippet) {
                        ticketInputSnippet -> {
                            val existingList = viewModel?.typingUsersState?.value
                            existingList?.addAll(attachments)
                            viewModel?.typingUsersState?.value = existingList
                        }
                        else ->  {
                            val attachmentUri = ListUtils2.getItemOrNull(0, attachments)?.uri.orEmpty()
                            val data = ChatUtils.createMediaMetaData(attachmentUri)
                            data?.mediaType = MediaType.PDF
                            data?.mimeType = ListUtils2.getItemOrNull(0, attachments)?.mimeType
                            data?.setTemplateData(ListUtils2.getItemOrNull(0, attachments)?.title?.text)

                            viewModel?.sendPdfMessage(
                                PdfSelectData(
                                    data?.localUri ?: data?.remoteUrl ?: "",
                                    TextData2(data?.fileName),
                                    data,
                                    ListUtils2.getItemOrNull(0, attachments)?.icon
                                ),
                                message,
                                null,
                                repliedMessageMeta?.let { viewModel?.curator?.toReplyData(it) },
                                null
                            )
                        }
                    }

                    // The input is cleared after either path, so the typed text is not sent twice.
                    chatInputSnippet.resetInput()
                }
            }
        } catch (th: Throwable) {
            throw th
        }
    }

    /**
     * The client data is always replaced; a null id clears the chosen participant. A non-blank
     * name labels the input, while a blank or missing one resets the label.
     */
    fun updateSwitchParticipant(
        participantId: String?,
        participantName: TextData2? = null,
        switchName: TextData2? = null
    ) {
        viewModel?.clientData = SendingMessageClientData(participantId, switchName?.text)
        if (!participantName?.text.isNullOrBlank()) {
            bottomTextSnippet?.setSwitchParticipantData(participantName)
        } else {
            bottomTextSnippet?.resetSwitchParticipantData()
        }
    }

    override fun stopPlayback() {
        with(this@ChatMainWindowFragment) {
            // Only while the fragment is added and its activity is alive. The child form fragment
            // is removed, the active media cleared, and the list scrolled to the bottom.
            takeIf { isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                childFragmentManager.findFragmentByTag("ChatFormFragment")?.let { fragment ->
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
                chatWindow.activeMedia = null
                chatWindow.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
            }
        }
    }

    override fun onGalleryImagesSelected(attachmentCount: Int?, galleryImages: ArrayList<String>) {
        when (bottomTextSnippet) {
            // Brings the ticket's pending list in line with the gallery selection. At most one
            // gallery item no longer selected is removed, and newly selected URIs are appended.
            // Example: held [a,b] with selection [b,c] becomes [b,c]; held [a,b,c] with selection
            // [c] becomes [b,c].
            ticketInputSnippet -> {
                val addedUploadItems =
                    viewModel?.typingUsersState?.value as? MutableList<ChatItem>

                if (addedUploadItems != null) {
                    // First Gallery upload item which is not selected
                    val replaceIndex = addedUploadItems.find {
                        it is ImageUploadItem &&
                                it.source == UploadSource.GALLERY &&
                                it.uri !in galleryImages
                    }
                    // The item matched above is the one removed.
                    if (replaceIndex != null) {
                        // Remove only ONE item which is not selected
                        addedUploadItems.remove(replaceIndex)
                    }
                    // Selected gallery images which are not already in the added upload items
                    val messages = galleryImages.filter { uri ->
                        addedUploadItems.find { it.uri == uri } == null
                    }
                    val pendingUploads = ArrayList<PendingUpload>(messages.map { uri ->
                        PendingUpload(
                            id = UUID.randomUUID().toString(),
                            uri = uri
                        )
                    })
                    addedUploadItems.addAll(
                        ChatFragmentUtils.buildUploadItems(
                            context = context,
                            uploads = pendingUploads,
                            lastIndex = messages.lastIndex,
                            source = UploadSource.GALLERY
                        )
                    )

                }
                // The list is written back even when it was not a mutable list, in which case null
                // is assigned.
                viewModel?.typingUsersState?.value = addedUploadItems
            }

            else -> {
                if(galleryImages.isNotEmpty()) {

                    val imageSourceType = ImagePreviewFragment.ImageSourceType.LIBRARY
                    // Bot sessions take the prompt's attachment limit, default 1. Other sessions
                    // allow 1.
                    val maxAttachments =
                        if (senderType == ChatSessionType.bot) botResponse?.maxAttachments
                                ?: 1 else 1
                    val botRetryCount = getBotRetryCount()
                    val tagList =
                        if (senderType == ChatSessionType.bot) botResponse?.tags else null
                    // Bot prompt tags choose the viewer config; otherwise the default gallery tags
                    // are used.
                    val viewerConfig = ChatFragmentUtils.getImageViewerConfig(tagList
                        ?: ChatConstants.DEFAULT_GALLERY_TAGS)

                    val idleTimeout = getBotIdleTimeout()
                    val responseTimeout = getBotResponseTimeout()

                    val zIChatListener = listener
                    if (zIChatListener != null) {
                        zIChatListener.onImagePreview(imageSourceType,
                            botRetryCount,
                            maxAttachments,
                            galleryImages,
                            bottomTextSnippet?.getInputText().toString(),
                            null,
                            attachmentCount,
                            viewerConfig,
                            idleTimeout,
                            responseTimeout)

                    }
                }
            }
        }
    }

    override fun onCameraImagesSelected(attachmentCount: Int?, cameraImages: ArrayList<String>) {

         when (bottomTextSnippet) {
             ticketInputSnippet -> {
                 val addedUploadItems =
                     viewModel?.typingUsersState?.value as? MutableList<ChatItem>
                 // Camera shots are all appended as new upload items; unlike gallery picks,
                 // nothing is removed.
                 if (addedUploadItems != null) {
                     val messages = ArrayList<PendingUpload>(cameraImages.map { uri ->
                         PendingUpload(
                             id = UUID.randomUUID().toString(),
                             uri = uri
                         )
                     })
                     addedUploadItems.addAll(
                         ChatFragmentUtils.buildUploadItems(
                             context = context,
                             uploads = messages,
                             lastIndex = cameraImages.lastIndex,
                             source = UploadSource.CAMERA
                         )
                     )

                 }
                 viewModel?.typingUsersState?.value = addedUploadItems
             }

             else -> {
                 // An empty camera result opens no preview.
                 if (cameraImages.isNotEmpty()) {
                     val imageSourceType = ImagePreviewFragment.ImageSourceType.CAMERA
                     val maxAttachments =
                         if (senderType == ChatSessionType.bot) botResponse?.maxAttachments ?: 1 else 1
                     val botRetryCount = getBotRetryCount()
                     val tagList =
                         if (senderType == ChatSessionType.bot) botResponse?.tags else null
                     val viewerConfig = ChatFragmentUtils.getImageViewerConfig(
                         tagList ?: ChatConstants.DEFAULT_CAMERA_TAGS
                     )

                     val idleTimeout = getBotIdleTimeout()
                     val responseTimeout = getBotResponseTimeout()

                     listener?.onImagePreview(
                         imageSourceType,
                         botRetryCount,
                         maxAttachments,
                         cameraImages,
                         bottomTextSnippet?.getInputText().toString(),
                         null,
                         attachmentCount,
                         viewerConfig,
                         idleTimeout,
                         responseTimeout
                     )
                 }
             }
                 }
             }

        override fun onImagePreviewDismissed() {

        }

    /**
     * The change event carries the banner's id, message and background colour as text. The banner
     * is hidden regardless when the view model reports no network.
     */
    fun setTopInfoBannerVisible(visible: Boolean) {
        if (topInfoBannerVisible != visible) {
            val eventName = if (visible) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE"
            val bannerData = topInfoBanner.bannerData
            AnalyticsTracker2.trackEvent(
                eventName = eventName,
                properties = mapOf(
                    "banner_id" to bannerData?.id.toString(),
                    "message" to bannerData?.message?.text.toString(),
                    "backgroundColor" to bannerData?.backgroundColor?.value.toString(),
                )
            )
        }
        topInfoBannerVisible = visible
        topInfoBanner.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isNetworkAvailable() != true) {
            topInfoBanner.visibility = View.GONE
        }
    }

    /**
     * Decides whether a bubble may still be acted on. Hidden bubbles never qualify. Zia bubbles
     * qualify only in bot sessions, before their expiry, and when linked to the latest Zia
     * message. User bubbles qualify only while the input is visible.
     */
    fun shouldShowChatItem(i: UploadItem) : Boolean {
         if(i.hidden == true){
             return  false
         }
         if(i.sender.owner == SenderType.ZIA_SENDER) {
             if(senderType != ChatSessionType.bot){
                 return false
             }
             // The expiry is compared with the current time in milliseconds. An expiry equal to
             // now already disqualifies the bubble.
             if(i.linkData?.expiry?.let { it <= System.currentTimeMillis() } == true){
                 return false
             }
            val window = chatWindow
            val linkUrl = i.linkData?.url
            val adapter = window.chatAdapter ?: return false
            // Only the latest Zia message in the chat decides the result
            for (index in adapter.items.size downTo 0) {
                val ziaMessage = window.chatAdapter?.getItem(index) as? ZiaMessageItem
                if (ziaMessage != null) {
                    // Example: the latest Zia message links to "u2". A bubble linked to "u1" is
                    // rejected, while one linked to "u2" passes.
                    return linkUrl == ziaMessage.linkUrl
                }
            }
            return false

        }
       else if(i.sender.owner == SenderType.SENDER) {
            if (inputLayout.visibility != View.VISIBLE) {
                return false
            }
        }
        return true
    }

    /**
     * Unlike the other banner setters, this one logs no analytics. It still hides the banner when
     * the view model reports no network.
     */
    fun setErrorStateBannerVisible(visible: Boolean) {
        errorStateBannerVisible = visible
        errorStateBanner.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isNetworkAvailable() != true) {
            errorStateBanner.visibility = View.GONE
        }
    }

    fun setErrorStateProgressVisible(visible: Boolean) {
        errorStateProgressVisible = visible
        errorStateBannerProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        if (viewModel?.isNetworkAvailable() != true) {
            errorStateBannerProgressBar.visibility = View.GONE
        }
    }

    /**
     * While loading, the restart link gives way to a spinner tinted with the accent colour. When
     * loading ends, the link comes back.
     */
    fun setRestartChatLoading(isLoading: Boolean) {
        if (isLoading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            restartChatProgressBar.indeterminateDrawable?.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ChatSDKInit.resolveAccentColor(context),
                    BlendModeCompat.SRC_ATOP
                )
        } else {
            restartChatLink.visibility = View.VISIBLE
            restartChatProgressBar.visibility = View.GONE
        }
    }

    /**
     * The topic array passed in is not read. The check compares the view model's client topics
     * with the config's topic names.
     */
    override fun onTopicsChanged(topic: Array<String>) {
        val vm = viewModel
        if (vm != null) {
            val topics = vm.initData?.getTopicConfigs()?.map { it.topic }
            if (TopicHelper.matches(vm.clientTopics, topics)) {
                // Counts matched subscriptions, cancels the pending topic job, and starts a fresh
                // message sync.
                vm.subscribeCount++
                vm.topicJob?.cancel()
                vm.syncJob = vm.viewModelScope.launch {
                    vm.syncMessages()
                }
                // Notifies the view model only once, and only with a conversation id. A count
                // above 1 marks a re-subscription.
                if (vm.initData?.conversationId != null && !vm.hasNotifiedSubscription) {
                    vm.onTopicsSubscribed(vm.subscribeCount > 1)
                }
                // The flag is set even without a conversation id, so later matches never notify.
                vm.hasNotifiedSubscription = true
            }
        }
    }

    /** The retry screen's button (RetryInteraction hands it on): the screen goes and the chat's start-up runs again. */
    override fun onRetryClicked() {
        setRetryScreenVisible(false, false)
        // The start-up runs again with no payload, conversation or MQTT arguments.
        viewModel?.showLoader(null, null, null, null, null)
    }

    fun setRetryScreenVisible(retryVisible: Boolean, alreadyBlockedByUser: Boolean) {
        if (retryLayoutVisible != retryVisible) {
            // When the user is already blocked, only the blocker event is logged on a change.
            if (alreadyBlockedByUser) {
                AnalyticsTracker2.trackEvent(eventName = "BLOCKER_SCREEN_VISIBLE")
            } else {
                val eventName =
                    if (retryVisible) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE"
                AnalyticsTracker2.trackEvent(
                    eventName = eventName,
                    properties = mapOf(
                        "screen_name" to "chat_screen",
                        "retryButtonEnabled" to retryLayout.getRefreshButtonVisibility().toString()
                    )
                )
            }
        }
        retryLayoutVisible = retryVisible
        retryLayout.visibility = if (retryVisible) View.VISIBLE else View.GONE
    }

    /**
     * A failure or a read receipt sets the status outright. Otherwise the bubble moves one step
     * forward from its current status. messageId is looked up first and previousId is the
     * fallback.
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
        val result = chatWindow.findMessageWithPosition(messageId)
        if (result != null) {
            // the next status is picked by the position of the current one in DeliveryStatus
            when (result.second.deliveryStatus?.ordinal) {
                // Example: a bubble at ordinal 1 moves to SENT and one at ordinal 2 moves to
                // DELIVERED. Any other status stays as it is.
                1 -> chatWindow.updateStatus(messageId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
                2 -> chatWindow.updateStatus(messageId, DeliveryStatus.DELIVERED, StatusUtils.getStatusLabel(DeliveryStatus.DELIVERED))
                else -> {}
            }
            return
        }
        // Used only when messageId matched no item. The item is then looked up by previousId and
        // updated through updateStatus.
        if (previousId != null) {
            val prevItem = chatWindow.findMessageWithPosition(previousId)
            if (prevItem != null) {
                when (prevItem.second.deliveryStatus?.ordinal) {
                    1 -> chatWindow.updateStatus(previousId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
                    2 -> chatWindow.updateStatus(previousId, DeliveryStatus.DELIVERED, StatusUtils.getStatusLabel(DeliveryStatus.DELIVERED))
                    else -> {}
                }
                return
            }
        }
        if (previousId != null && chatWindow.findMessageWithPosition(previousId)?.second?.deliveryStatus == DeliveryStatus.FAILED) {
            chatWindow.updateStatus(previousId, DeliveryStatus.SENT, StatusUtils.getStatusLabel(DeliveryStatus.SENT))
        }
    }

    /**
     * Decodes one JSON envelope from the live connection and routes it by its type. Undecodable
     * envelopes, envelopes without a type, and unknown types are logged as unsupported.
     */
    override fun onMqttEvent(json: String) {
        val eventEnvelope: EventEnvelope? = ChatJsonUtils.fromJson(EventEnvelope::class.java, json)
        val type: String? = eventEnvelope?.type
        if (eventEnvelope == null || type == null) {
            AnalyticsTracker2.trackEvent("UNSUPPORTED_MQTT_EVENT", eventEnvelope?.type)
            return
        }
        when (type) {
            "session" -> {
                // A payload that is not a session channel is ignored silently.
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
                    // The bubble is handled before the receipt event is logged, with the user,
                    // message and chat ids.
                    handleIncomingMessage(responseData)
                    val createEvent = AnalyticsTracker2.createEvent()
                    createEvent.eventName = "MQTT_MESSAGE_BUBBLE_RECEIVED"
                    createEvent.metadata = ChatJumboEventMetadata(userId = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.getUserData().userId, messageId = responseData.messageId, chatId = responseData.chatId).toJsonString(null)
                    AnalyticsTracker2.trackEvent(createEvent)
                }
            }
            "typingEvents" -> {
                val typingData = eventEnvelope.payload as? TypingEventData
                // A typing line is shown only when typing indicators are enabled, the form is
                // hidden, the snippet's container is not visible, and the event is not the user's
                // own.
                if (typingData != null && ChatConstants.typingIndicatorEnabled && !chatFormVisible && bottomTextSnippet?.let { it.container?.visibility != View.VISIBLE } == true && !ChatFragmentUtils.isSelfTyping(typingData.userId, typingData.senderName)) {
                    if (typingData.eventType == "start") {
                        bottomTextSnippet?.let { snippet ->
                            val fstNamee = typingData.names?.split(' ')?.first()
                            val str = AppUtils.concatStrings(fstNamee, " <regular-300|", AppUtils.getStringResource(R.string.chat_sdk_is_typing, "getString(...)"), ">")
                            // The pending hide is cancelled and posted again, so repeated start
                            // events keep the line up for one full delay after the last one.
                            snippet.removeCallbacks(snippet.hideRunnable)
                            val typingText = TextDataFactory.create(23, TextData2(text = str, maxLines = 1, highlightColor = 2), colorId = R.color.sushi_grey_600)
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
                    // The update is rebuilt through the curator and replaces the bubble with the
                    // same message id.
                    val chatObj = viewModel?.let { it.curator.buildMessageBody(update)?.data }
                    chatWindow.updateMessageItem(messageId, chatObj)
                }
            }
            "blueTickMessages" -> {
                val blueTick = eventEnvelope.payload as? BlueTickMessage
                val chatId = blueTick?.chatId
                if (chatId != null) {
                    // A blue tick marks its chat id as read.
                    updateMessageStatus(null, true, chatId, false)
                }
            }
            "actions" -> {
                val actions = eventEnvelope.payload as? List<*>
                if (actions != null) {
                    // Non-action entries in the list are dropped before the actions run.
                    val reactions = actions.filterIsInstance<ActionMessageBody>()
                    showActionItems(reactions)
                }
            }
            else -> AnalyticsTracker2.trackEvent("UNSUPPORTED_MQTT_EVENT", eventEnvelope.type)
        }
    }

    override fun onActionableIconClicked(item: Any?, ref: WeakReference<View>?) {
        // requireView throws when the view is gone, so this must only run while the header is on
        // screen.
        val view = requireView()
        ChatFragmentHelper.hideKeyboard(context, view)
        val action = item as? ActionMessageBody
        if (action != null) {
            AnalyticsTracker2.trackEvent("HEADER_RIGHT_ICON_CLICKED", ChatJsonUtils.toJson(action))
            // A popup menu action gets the tapped view as its anchor, which showPopupMenu reads
            // later.
            val menuData = action.actionData as? ChatPopupMenuData
            if (menuData != null) {
                menuData.anchorViewRef = ref
            }
            // The progress bar is not shown for header actions.
            performActions(listOf(action), ActionOrigin.NO_PROGRESS)
        } else {
            // A click without an action asks the host to refresh.
            listener?.onRefresh()
        }
    }

    override fun onConversationUpdated(update: Conversation) {
        viewModel?.sendImages(update.info?.meta, update.info?.count, update.info?.id ?: "", update.info?.senderId, update.items)
    }

    override val isPlaybackActive: Boolean
        get() = playbackActive

    /**
     * Messages missing either id are ignored. A message already known, from the store or the
     * window, updates its bubble, saved state and status; an unknown one goes to
     * onMessageDismissed.
     */
    fun handleIncomingMessage(item: ChatItemResponse) {
        val messageId = item.messageId
        val chatId = item.chatId
        if (messageId != null && chatId != null) {
            // The latest chat id is recorded before the known-message check, so unknown messages
            // update it as well.
            viewModel?.chatRepository?.latestChatId = chatId
            if (viewModel?.chatRepository?.messageStore?.hasMessage(messageId) == true || chatWindow.findMessageWithPosition(messageId) != null) {
                val chatObj = viewModel?.let { it.curator.buildMessageBody(item)?.data }
                chatWindow.updateMessageItem(messageId, chatObj)
                viewModel?.chatRepository?.saveMessageState(messageId, chatId)
                // The chat id is tried first and the message id is the fallback. The "awaiting"
                // status marks the bubble failed.
                updateMessageStatus(item.messageId, item.isRead == true, chatId, item.status == "awaiting")
            } else {
                viewModel?.onMessageDismissed(item)
            }
        }
    }

    /**
     * With a full item, the bubble is rebuilt. Without one, value becomes the thumbnail URL and
     * timestamp the formatted time text.
     */
    fun updateMessageState(messageId: String, value: String?, timestamp: Long?, item: ChatItemResponse?) {
        if (item != null) {
            val chatObj = viewModel?.let { it.curator.buildMessageBody(item)?.data }
            chatWindow.updateMessageItem(messageId, chatObj)
        } else {
            value?.let { chatWindow.findMessageWithPosition(messageId)?.second?.thumbnailUrl = it }
            timestamp?.let {
                val formattedTime = TimeFormatter.formatTime(it)
                val theme = ChatConstants.chatTheme
                val timeText = TextData2(text = formattedTime,
                    color = theme?.headerTheme?.titleTheme?.textColor,
                    maxLines = 1,
                    highlightColor = 2)
                val result = chatWindow.findMessageWithPosition(messageId)
                if (result != null) {
                    val itemToUpdate = result.second
                    itemToUpdate.textData = timeText
                    itemToUpdate.timestamp = it
                    chatWindow.chatAdapter?.notifyItemChanged(result.first, ChatUpdateType.UPDATE_MESSAGE_BODY)
                }
            }
        }
        // A value is also saved as the message's state and used as the id to look up first when
        // advancing the status.
        value?.let {
            viewModel?.chatRepository?.saveMessageState(messageId, it)
            updateMessageStatus(messageId, false, it, item?.status == "awaiting")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of this request code are handled. Each one ends by resetting the window
        // state to NONE.
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                RESULT_LOGGED_OUT -> {
                    listener?.onDismissed()
                }
                RESULT_SESSION_OPEN -> {
                    (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)?.apply {
                        viewModel?.processSession(this)
                    }
                }
                else -> {
                    // Any other result code counts as a closed rating and clears it.
                    AnalyticsTracker2.trackEvent("CLOSED_CSAT")
                    feedbackRateView.resetRating()
                }
            }
            chatWindow.setWindowState(ChatWindowState.NONE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ChatWindowListener leaves the listener null.
        if (context is ChatWindowListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The object graph is built only with a live activity; otherwise viewModel stays null and
        // the observers below are skipped.
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            val messageStore = MessageStoreImpl()
            val chatService = RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")
            val defaultService = RetrofitHelper.createDefaultService(ChatCoreApiService::class.java)
            val applicationContext = it.applicationContext
            if (MessagesDB.instance == null) {
                // Upgrades drop and recreate the database, which loses stored messages.
                MessagesDB.instance = MessagesDB(applicationContext, "messages.db")
            }
            val messagesDao = MessagesDB.instance?.messagesDao()
            // The repository combines the chat service, the default service, the DAO and an
            // in-memory message store.
            val repository = ChatRepository(chatService, defaultService, messagesDao, messageStore)
            val curator = ChatMessageCurator(repository)
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ChatConfigResponse
            val vmFactory = ChatSDKMainActivityVM.ChatViewModelFactory(repository, curator, this, conversation)
            // ViewModelProvider keeps one instance per fragment across configuration changes, so
            // the factory's arguments matter only the first time.
            viewModel = ViewModelProvider(this, vmFactory).get(ChatSDKMainActivityVM::class.java)
        }

        // Old messages are removed only on a fresh start, on the IO dispatcher in the repository's
        // scope.
        if (savedInstanceState == null) {
            viewModel?.let { vm ->
                // Drop stored messages older than the configured number of hours
                val olderThan = System.currentTimeMillis() - ChatConstants.CHAT_SYNC_DATABASE_MESSAGES_OLDER_THAN_HOURS * 3600000
                val repository = vm.chatRepository
                repository.repositoryScope.launch(Dispatchers.IO) {
                    repository.deleteMessagesOlderThan(olderThan)
                }
            }
        }

        // The live connection's events (onMqttEvent) reach the window until it is destroyed.
        MqttListeners.listeners.add(this)
        // Observers use the fragment as lifecycle owner. They stay registered until onDestroy, and
        // LiveData calls them only while the fragment is started, after its views exist.
        viewModel?.messageStatusLiveData?.observe(this, Observer {
            it?.apply {
                setMessageReadStatus(status = this)
            }
        })

        viewModel?.mediaMetaState?.observe(this, Observer {
            setMediaData(mediaMetaData = it)
        })

        // A picture's address came (or could not be had): the window shows the picture.
        viewModel?.mediaUrlLiveData?.observe(this, Observer { chatWindow.setMediaUrl(it.first, it.second.data?.url) })

        viewModel?.actionRequestLiveData?.observe(this, Observer {
            it?.apply {
                handleActionRequests(actionRequest = this)
            }
        })

        viewModel?.errorLiveData?.observe(this, Observer {
            setAPIError(it)
        })

        viewModel?.chatListState?.observe(this, Observer {
            it?.apply {
                setChatList(this)
            }
        })

        // The init response goes to the callbacks helper, then the rating banner is re-evaluated.
        viewModel?.initResponseLiveData?.observe(this, Observer {
            it?.apply {
                helperStore?.setApplicationInit(app = this)
                setCsat()
            }
        })

        viewModel?.pollingResponseLiveData?.observe(this, Observer {
            it?.apply {
                handlePolling(mqttRetry = this)
            }
        })

        viewModel?.configLiveData?.observe(this, Observer {
            it?.apply {
                helperStore?.setConfigResponse(config = this)
                // The input's attachment icons, which the config names, for the conversation's settings
                updateAttachmentOptions(viewModel?.initData?.partnerClientConfig)
                // Polling may start only now that the config says whether it is allowed (until the live connection is up).
                viewModel?.refreshChat("config", this@ChatMainWindowFragment)
            }
        })

        // A lost live connection shows the connectivity banner once, until topics are subscribed again.
        viewModel?.mqttDisconnectedLiveData?.observe(this, Observer { disconnected ->
            viewModel?.isDisconnectionShown = disconnected
            // Only a disconnection shows the banner; reconnecting does not hide it here.
            if (disconnected) updateConnectivityBanner(true)
        })

        // The system line reads the default message when connected and the connecting message
        // otherwise.
        viewModel?.isConnectedLiveData?.observe(this, Observer {
            if (it) {
                setSystemMessages(public = ChatConstants.DEFAULT_MESSAGE, isInternalMessage = true)
            } else {
                setSystemMessages(public = ChatConstants.CHAT_CONNECTING_MESSAGE, isInternalMessage = true)
            }
        })

        viewModel?.feedItemsState?.observe(this, Observer {
            handleFeedItems(feedItems = it)
        })

        viewModel?.messagesLiveData?.observe(this, Observer { chatMessages ->
            setupChatMessages(chatMessages = chatMessages)
        })

        viewModel?.chatItemsState?.observe(this, Observer {
            setNativeCards(listOfElements = it)
        })

        viewModel?.uploadMediaMetaData?.observe(this, Observer {
            setMediaData(mediaMetaData = it)
        })

        viewModel?.isRefreshingState?.observe(this, Observer {
            it?.apply {
                setRefreshing(flag = this)
            }
        })

        // Only a banner with a title is shown.
        viewModel?.errorStateBanner?.currentBanner?.observe(this, Observer {
            it?.apply {
                title?.let { text->
                    setErrorBannerData(
                        text = text,
                        buttonData = button
                    )
                }
            }
        })

        // Each summary is handled by a new response handler bound to this fragment.
        viewModel?.chatSummaryState?.observe(this, Observer {
            ChatMainWindowResponseHandler(this).invoke(it)
        })

        viewModel?.chatFeedState?.observe(this, Observer {
            setChatItems(chatFeed = it)
        })

        viewModel?.errorCodeLiveData?.observe(this, Observer {
            setErrorCode(errorCode = it)
        })

        viewModel?.errorCodeLiveData2?.observe(this, Observer {
            it?.apply {
                setErrorCode2(errorCode = this)
            }
        })

        viewModel?.trackingHelper?.events?.observe(this, Observer {
            it?.apply {
                trackEvent(event = this)
            }
        })

        viewModel?.paginationState?.observe(this, Observer {
            it?.apply {
                updatePaginationConfig(this)
            }
        })

        viewModel?.unreadCountLiveData?.observe(this, Observer {
            it?.apply {
                helperStore?.handleUnreadMessageCount(unreadMessageCount = this)
            }
        })

        viewModel?.isTypingState?.observe(this, Observer {
            it?.apply {
                setTypingPlaceholder(typingPlacehoderObject = this)
            }
        })

        viewModel?.newMessagesLiveData?.observe(this, Observer {
            it?.apply {
                setCustomList(this)
            }
        })

        viewModel?.typingUsers?.observe(this, Observer {
            it?.apply {
                updateTypingUsers(this)
            }
        })
    }

    // region The view model's updates, as the window shows them (registered in onCreate)

    /** A message was read ([MessageReadState]) or its bubble shown or hidden ([VisibilityState]); [status] holds its id. */
    fun setMessageReadStatus(status: kotlin.Pair<String, MessageStatusData>) {
        // An unread state is ignored. GONE hides the bubble and any other visibility shows it
        // again.
        when (val state = status.second) {
            is MessageReadState -> if (state.isRead) updateMessageStatus(null, true, status.first, false)
            is VisibilityState -> chatWindow.findMessageWithPosition(status.first)?.let { (index, item) ->
                item.hidden = state == VisibilityState.GONE
                chatWindow.chatAdapter?.notifyItemChanged(index, ChatUpdateType.UPDATE_MESSAGE_BODY)
            }
        }
    }

    /** The file of a media message is known now ([mediaMetaData]: the message's id and the file's metadata). */
    fun setMediaData(mediaMetaData: kotlin.Pair<String, MediaMetaData>?) {
        // A null pair, or a message no longer in the window, is ignored.
        val (messageId, metaData) = mediaMetaData ?: return
        val (index, item) = chatWindow.findMessageWithPosition(messageId) ?: return
        // The metadata replaces the bubble's media list as a single item.
        item.items = listOf(metaData)
        chatWindow.chatAdapter?.notifyItemChanged(index, ChatUpdateType.UPDATE_MESSAGE_BODY)
    }

    /**
     * The server answered an action the window performed: a progress it showed goes, the session the answer
     * carries is applied, and a failure is told in a toast.
     */
    fun handleActionRequests(actionRequest: ChatActionRequest) {
        val response = actionRequest.response
        // A LOADING answer changes nothing, so the progress bar stays up until the final answer.
        if (response.status == ResponseStatus.LOADING) return
        // Actions with the no-progress origin never showed the bar, so it is left alone.
        if (actionRequest.origin != ActionOrigin.NO_PROGRESS) setProgressBarVisibility(View.GONE)
        if (response.status == ResponseStatus.SUCCESS) {
            response.data?.session?.let { viewModel?.processSession(it) }
        } else {
            ChatFragmentHelper.showToast(this, response.message ?: getString(R.string.chat_sdk_retry_toast))
        }
    }

    /** Sending the message [error]'s first names failed: its bubble shows it failed, with the server's message. */
    fun setAPIError(error: kotlin.Pair<String?, ApiResponse<ChatSessionResponse>>?) {
        error ?: return
        // The bubble is marked failed only when an id came with the error. The toast shows either
        // way.
        error.first?.let { trackSendMessageFailure(it) }
        ChatFragmentHelper.showToast(this, error.second.message)
    }

    /** The chat's details (or a rating's submission) were fetched: a failure is told in a toast. */
    fun setChatList(response: ApiResponse<ChatDetailsResponse>) {
        if (response.status == ResponseStatus.ERROR || response.status == ResponseStatus.FAILURE) {
            ChatFragmentHelper.showToast(this, response.message)
        }
    }

    /** The chat (re)started: the rating banner shows while the session asks for feedback. */
    fun setCsat() {
        setCsatBannerVisible(viewModel?.chatSummaryState?.value?.feedback != null)
    }

    /** A poll for new messages answered ([mqttRetry]); while polls fail the window shows it is not connected. */
    fun handlePolling(mqttRetry: ApiResponse<ChatListResponse>) {
        // The spinner shows while a poll is loading. An error shows the connectivity banner.
        setErrorStateProgressVisible(mqttRetry.status == ResponseStatus.LOADING)
        if (mqttRetry.status == ResponseStatus.ERROR) updateConnectivityBanner(true)
    }

    /** The window's system line under the input: [public] (none once connected); [isInternalMessage] for the window's own lines. */
    fun setSystemMessages(public: String, isInternalMessage: Boolean) {
        // The text is always the small grey style.
        bottomTextSnippet?.setBottomText(ZTextData.create(type = 10, text = public, textColor = R.color.sushi_grey_600))
    }

    /** Stored or fetched messages came in ([feedItems]: how many are new, and all the window's rows, drawn anew). */
    fun handleFeedItems(feedItems: kotlin.Pair<Int, List<RecyclerItemData>>) {
        setupChatMessages(kotlin.Pair(false, feedItems.second))
        // The list scrolls only when something new arrived and auto-scroll is on.
        if (feedItems.first > 0 && chatWindow.isAutoScrollEnabled) chatWindow.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
    }

    /**
     * The window's rows are [chatMessages]'s second; when its first is set they are rows added at the bottom (a
     * message sent or received), else the whole list, drawn anew.
     */
    fun setupChatMessages(chatMessages: kotlin.Pair<Boolean, List<RecyclerItemData>>) {
        val adapter = chatWindow.chatAdapter ?: return
        // Rows that are added are appended at the end. A full list first removes every row and
        // then inserts the new ones from the top.
        if (chatMessages.first) {
            adapter.addItems(adapter.itemCount, chatMessages.second)
            if (chatWindow.isAutoScrollEnabled) chatWindow.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
        } else {
            adapter.removeRange(0, adapter.itemCount)
            adapter.addItems(0, chatMessages.second)
        }
        // The failed-message footer is recomputed after every change of rows.
        updateFailedMessagesState(null)
    }

    /** A page of the conversation was fetched ([listOfElements]: its rows, and the answer): its rows go on top. */
    fun setNativeCards(listOfElements: kotlin.Pair<List<ChatWindowItem>, ApiResponse<ChatListResponse>>) {
        // Each item contributes its own data first, then its snippets. Example: one item with data
        // and two snippets gives three rows, which are inserted at the top so older pages sit
        // above.
        val rows = listOfElements.first.flatMap { listOfNotNull(it.data) + it.snippets.orEmpty() }
        chatWindow.chatAdapter?.addItems(0, rows)
        if (listOfElements.second.status == ResponseStatus.ERROR) ChatFragmentHelper.showToast(this, listOfElements.second.message)
    }

    /** While the window catches up with what it missed (no live connection), the banner shows a spinner. */
    fun setRefreshing(flag: Boolean) {
        setErrorStateProgressVisible(flag)
    }

    /** The view model's current error banner has [text] and [buttonData]: the banner shows them with its icon and colour. */
    fun setErrorBannerData(text: TextData, buttonData: ButtonData?) {
        val current = viewModel?.errorStateBanner?.currentBanner?.value
        // The view model's current banner is copied with the new title and button. When there is
        // none, the banner is hidden.
        errorStateBanner.setData(current?.copy(title = text, button = buttonData))
        setErrorStateBannerVisible(current != null)
    }

    /** The session's feed of actions ([chatFeed]) came: the window performs them. */
    fun setChatItems(chatFeed: List<ActionMessageBody>) {
        performActions(chatFeed, ActionOrigin.GENERIC_ACTIONABLE)
    }

    /** The start-up flow or a fetch failed with [errorCode]: the window shows its retry screen. */
    fun setErrorCode(errorCode: Int) {
        // The error code is not read; any code shows the error screen.
        showContentState(true, false)
    }

    /** The chat could not be opened ([errorCode]); the retry screen shows without a first load. */
    fun setErrorCode2(errorCode: Int) {
        // The code is not read; the no-network screen is shown.
        showContentState(false, false)
    }

    /** The server answered a media message with the session's state; the window keeps no paging of its own to update. */
    fun updatePaginationConfig(summary: ChatSummaryResponse) = Unit

    /** The other side is typing ([typingPlacehoderObject]): the typing line shows while it is. */
    fun setTypingPlaceholder(typingPlacehoderObject: Boolean) {
        bottomTextSnippet?.typingLabel?.visibility = if (typingPlacehoderObject) View.VISIBLE else View.GONE
    }

    /** Rows the view model sent for the bottom ([list]'s second; its first: added, else in place of the window's). */
    fun setCustomList(list: kotlin.Pair<Boolean, List<RvItemData>>) {
        setupChatMessages(list)
    }

    /** An analytics event from the view model is sent. */
    fun trackEvent(event: TrackingEvent) = AnalyticsTracker2.trackEvent(event)

    /** Who is typing now: the typing line names the first of them, and goes when none is. */
    fun updateTypingUsers(users: MutableList<TypingUserData>) {
        // The first non-blank first name wins. Example: names null and "A B" give "A". With no
        // such name, the line is hidden.
        val name = users.firstNotNullOfOrNull { it.name?.split(' ')?.firstOrNull()?.takeIf(String::isNotBlank) }
        val snippet = bottomTextSnippet ?: return
        if (name == null) {
            snippet.typingLabel?.visibility = View.GONE
            return
        }
        val text = AppUtils.concatStrings(name, " <regular-300|", AppUtils.getStringResource(R.string.chat_sdk_is_typing, "getString(...)"), ">")
        ViewUtils2.setTextData(snippet.textView, ZTextData.create(type = 23, text = text, maxLines = 1, colorId = R.color.sushi_grey_600))
        snippet.typingLabel?.visibility = View.VISIBLE
    }

    // endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is created for its side effects and replaced by this fragment's own
        // layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_main, container, false)
    }

    /**
     * Unsubscribes from the MQTT client and the listener list before the fragment goes, so no
     * events reach a destroyed window.
     */
    override fun onDestroy() {
        helperStore?.fragmentRef?.clear()
        MqttConnectionManager.mqttClient?.removeSubscriber(this)
        MqttListeners.listeners.remove(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackEvent("CHAT_WINDOW_RESUME")
        viewModel?.setAppInBackground(false)
        ChatSdkInitializer.sdkTag = com.zomato.chatsdk.chatcorekit.utils.ChatUtils.chatCoreData?.sdkTag
        // Refreshing is tied to the view lifecycle, unlike the observers from onCreate.
        viewModel?.refreshChat("fromBackground", viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker2.trackEvent("CHAT_WINDOW_EXIT")
        viewModel?.setAppInBackground(true)
        // The SDK tag is cleared while the window is not visible and set again in onResume.
        ChatSdkInitializer.sdkTag = null
        viewModel?.apply {
            if (isChatSessionActive && ChatConstants.CHAT_ENABLE_ASYNC_IMAGE_COMPRESSION) {
                fetchJob?.cancel()
                // Compression starts only for an active session, with async compression enabled,
                // no compression running, and pending images.
                if (compressionJob?.isActive != true) {
                    if (pendingImages != null) {
                        // A finishing activity compresses right away. Otherwise a coroutine starts
                        // on the main dispatcher in a new scope not tied to this fragment, so it
                        // may outlive it.
                        if (activity?.isFinishing == true) {
                            compressPendingImages(reason = "chatExit")
                        } else {
                            compressionJob = CoroutineScope(Dispatchers.Main).launch {
                                startImageCompression()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binding must come first: headerViewHolder inflates into the toolbar assigned here, and most
     * of the later steps use the lateinit views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarLayoutToolbar = view.findViewById(R.id.appbarlayout_tool_bar)
        // Both toolbar fields point to the same view.
        appbarLayoutToolBar = appbarLayoutToolbar
        appBarLayout = view.findViewById(R.id.appBarLayout)
        inputLayout = view.findViewById(R.id.input_layout)
        chatInputSnippet = view.findViewById(R.id.input_snippet)
        ticketInputSnippet = view.findViewById(R.id.ticket_input_snippet)
        chatWindow = view.findViewById(R.id.chat_window)
        chatFormLayout = view.findViewById(R.id.chat_form)
        retryLayout = view.findViewById(R.id.retry_layout)
        progressBar = view.findViewById(R.id.progress_bar)
        errorStateBannerProgressBar = view.findViewById(R.id.error_state_banner_progress_bar)
        errorStateBanner = view.findViewById(R.id.error_state_banner)
        restartChatContainer = view.findViewById(R.id.restart_chat_container)
        restartChatLink = view.findViewById(R.id.restart_chat_link)
        restartChatText = view.findViewById(R.id.restart_chat_text)
        restartChatProgressBar = view.findViewById(R.id.restart_chat_progress_bar)
        newMessageLayout = view.findViewById(R.id.new_message_layout)
        newMessageTextView = view.findViewById(R.id.new_message_text_view)
        newMessageIcon = view.findViewById(R.id.new_message_icon)
        dropDownIconLayout = view.findViewById(R.id.drop_down_icon_layout)
        dropDownIcon = view.findViewById(R.id.drop_down_icon)
        quickPills = view.findViewById(R.id.quick_pills)
        feedbackLayout = view.findViewById(R.id.feedbackLayout)
        feedbackRateView = view.findViewById(R.id.feedbackRateView)
        emptyStateText = view.findViewById(R.id.question)
        // The rating row's question, under its other name
        questionView = emptyStateText
        restartChatBanner = view.findViewById(R.id.restart_chat_banner)
        closingBanner = view.findViewById(R.id.closing_banner)
        closingText = view.findViewById(R.id.closing_text)
        closingPrimaryButton = view.findViewById(R.id.closing_primary_button)
        closingSecondaryButton = view.findViewById(R.id.closing_secondary_button)
        val closingButtonsContainer: FlexboxLayout = view.findViewById(R.id.closing_buttons_container)
        bottomActionBanner = view.findViewById(R.id.bottom_action_banner)
        topInfoBanner = view.findViewById(R.id.topInfoBanner)
        expandableBanner = view.findViewById(R.id.top_expandable_banner)
        feedbackProgress = view.findViewById(R.id.feedback_progress)
        // Both names point to the same progress view.
        feedbackProgressView = view.findViewById(R.id.feedback_progress)
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)
        // Loading starts with the arguments before the helpers exist, so early updates reach
        // helperStore as null.
        arguments?.let {
            viewModel?.showLoader(
                it.getSerializable("ARG_PAYLOAD_API_VARS"),
                it.getString("ARG_CONVERSATION_ID"),
                it.getString("ARG_CONVERSATION_CONTEXT"),
                it.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                it.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig
            )
        }
        helperStore = ChatMainWindowCallbacks(this)
        formHelper = ChatFormState(chatFormLayout, this)
        // The conversation's notifications are cleared when the window opens.
        viewModel?.initData?.notificationTag?.let {
            ChatNotificationHelper.clearNotifications(it)
        }
        // Binds the header from the conversation argument; without one the app bar is hidden
        val headerBound = viewModel?.let {
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ChatConfigResponse
            val headerData = conversation?.let { response ->
                var participantNames = ""
                // Example: participants "A" and "B" give "A, B". A name is followed by a comma
                // unless it is the last.
                response.participants?.forEachIndexed { index, participant ->
                    participantNames += participant.name
                    if (index != response.participants?.lastIndex) {
                        participantNames += ", "
                    }
                }
                ChatHeaderData(
                    TextData2(response.title),
                    TextData2(participantNames),
                    response.imageUrl?.let { ImageData2(it) },
                    listOf(
                        ChatIconItem(IconData("e805", null, null, ColorData("grey", "600")), null)
                    )
                )
            }
            headerData?.let { data ->
                headerViewHolder.bind(data)
            }
        }
        // headerBound is null when there is no view model or no conversation argument; the app bar
        // is then hidden.
        if (headerBound == null) {
            appBarLayout.visibility = View.GONE
        }
        helperStore?.let {
            chatWindow.setupRecyclerView(it, this, lifecycleObserver)
        }

        // The no-network screen is loaded but hidden right away, ready for later.
        showContentState(false, false)
        setRetryScreenVisible(false, false)

        retryLayout.setInteraction(RetryInteraction(this))
        progressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatSDKInit.getThemeColor(context),
                BlendModeCompat.SRC_ATOP
            )
        )

        errorStateBannerProgressBar.indeterminateDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ChatSDKInit.getThemeColor(context),
                BlendModeCompat.SRC_ATOP
            )
        )
        restartChatLink.setOnClickListener(ViewClickDispatcher(this, 24))
        newMessageLayout.run {
            ChatUtils.getPaddingStart(context).apply {
                ChatFragmentHelper.applyPadding(this@run, this, 0, ChatUtils.getPaddingEnd(context), 10)
            }
        }
        newMessageLayout.setOnClickListener(ClickActionListener(this, 13))
        ZUtils.setImage(
            newMessageIcon,
            IconData("E8FE"),
            0,
            ViewUtils2.getColorFromData(
                newMessageLayout.context,
                ChatConstants.chatConfig?.uiConfig?.accentColorConfig?.colorData
                    ?: ChatSDKInit.getDefaultColorData()
            ),
            2
        )
        dropDownIconLayout.run {
            ZUtils.setControlHighlightColorOrGradientDrawable(
                this,
                ChatUtils.getPaddingStart(context),
                ChatSDKInit.getDimenFloat(R.dimen.size_20),
                ChatSDKInit.getDimenPixels(R.dimen.corner_stroke_one),
                ChatUtils.getPaddingEnd(context)
            )
        }
        dropDownIconLayout.setOnClickListener(com.zomato.android.zmediakit.photos.photos.view.ViewClickDispatcher(this, 7))

        ZUtils.setImage(
            dropDownIcon,
            IconData("E8FE"),
            0,
            ViewUtils2.getColorFromData(
                dropDownIconLayout.context,
                ChatConstants.chatConfig?.uiConfig?.accentColorConfig?.colorData
                    ?: ChatSDKInit.getDefaultColorData()
            ),
            2
        )
        errorStateBanner.setInteraction(ErrorBannerInteraction(this))
        chatInputSnippet.interaction = ChatInputSendInteraction(this)
        quickPills.setInteraction(QuickPillsInteraction(this))
        // The app bar is brought to the front after the info banner, so it ends up on top.
        topInfoBanner.bringToFront()
        appBarLayout.bringToFront()

        // When offline at creation, everything is hidden and only the loader shows.
        if (viewModel?.isNetworkAvailable() != true) {
            updateViewVisibility(true)
        }

        viewLifecycleOwner.lifecycle.apply {
            // The lifecycle is held only weakly, so the observer keeps no destroyed view alive.
            lifecycleObserver.lifecycleReference = WeakReference(this)
            addObserver(lifecycleObserver)
        }
    }

    fun onResponseReceived(data: ChatItemResponse) {
        // The item's timestamp is used as a delay in milliseconds. Example: 1500 handles the
        // message after 1.5 s. The coroutine stops if the fragment is destroyed first.
        val delayMillis = data.timestamp?.toLong()
        if (delayMillis != null) {
            // Handle the message after the requested delay
            lifecycleScope.launch(Dispatchers.Main) {
                delay(delayMillis)
                handleIncomingMessage(data)
            }
        } else {
            handleIncomingMessage(data)
        }
    }

    fun clearChatItems() {
        // The list is cleared in place, then set again so observers are notified.
        val list = viewModel?.typingUsersState?.value as MutableList<ChatItem>?
        list?.clear()
        viewModel?.typingUsersState?.setValue(list)
    }

    fun updateAttachmentOptions(chatActions: ChatActionsConfig?) {
        with(chatInputSnippet) {

            // The left button's visibility follows the given actions config.
            setLeftButtonVisibility(ChatActionRouter.isLeftButtonVisible(chatActions))

            val attachmentOptions = ChatConstants.attachmentOptions

            val updatedOptions = buildList<AttachmentOptionData> {

                // Icon order follows ChatConstants.attachmentOptions. A null chatActions disables
                // nothing, since each check only skips on an explicit true.
                attachmentOptions?.forEach {
                    when (it.type()) {
                        "camera" -> {
                            if (chatActions?.cameraDisabled() != true) {
                                add(AttachmentOptionData(ChatMoleculeType.CAMERA, it.iconData(), null))
                            }
                        }

                        "gallery" -> {
                            if (chatActions?.galleryDisabled() != true) {
                                add(AttachmentOptionData(ChatMoleculeType.LIBRARY, it.iconData(), null))
                            }
                        }

                        "audio" -> {
                            if (chatActions?.audioDisabled() != true) {
                                add(AttachmentOptionData(ChatMoleculeType.AUDIO, it.iconData(), null))
                            }
                        }

                        "location" -> {
                            if (chatActions?.locationDisabled() != true) {
                                add(AttachmentOptionData(ChatMoleculeType.LOCATION, it.iconData(), null))
                            }
                        }

                        else -> AnalyticsTracker2.trackEvent("UNKNOWN_PREVIEW_ATTACHMENT_ICON", it.type())
                    }
                }
            }

            // The icon row is rebuilt from scratch each time, so options that are now disabled
            // disappear.
            optionsContainer?.let { container ->
                container.visibility = View.VISIBLE
                container.removeAllViews()

                updatedOptions.forEach { option ->
                    ZIconFontTextView(container.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            iconSize,
                            iconSize
                        )

                        gravity = Gravity.CENTER

                        setRTLSupportedText(
                            ZTextData.create(ZTextData.DEFAULT, option.iconData)
                        )

                        // The icon uses the input box text colour, or the snippet's fallback
                        // colour.
                        setTextColor(
                            resolveColor(context, messageInputBoxColors?.textColor)
                                ?: AtomicInitHolder.getColor(fallbackColor)
                        )

                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            ChatSDKInit.getDimenFloat(R.dimen.size18)
                        )

                        setOnClickListener {
                            onAttachmentOptionClicked(option)
                        }
                        container.addView(this)
                    }
                }
            }

            // Audio is offered unless disabled for this chat and when enabled in the config
            val isAudioEnabled = if (chatActions?.audioDisabled() != true) {
                ChatConstants.featureConfig.isAudioInputEnabled() == true ||
                    ChatConstants.audioConfig?.enabled() == true
            } else {
                false
            }

            // With audio enabled, the right icon becomes the audio button, and an empty text field
            // offers audio; otherwise it is the send button.
            bottomTextSnippet?.setAudioWhenTextFieldEmpty(isAudioEnabled)
            setRightIconType(
                if (isAudioEnabled) ChatInputSnippet.IconType.AUDIO_ICON else ChatInputSnippet.IconType.SEND_ICON
            )
        }
    }

    /**
     * Sets visibility directly, without the flags, so they keep their old values. hideAll hides
     * the app bar and shows the loader, and false does the reverse. Every other view is hidden in
     * both cases.
     */
    fun updateViewVisibility(hideAll: Boolean) {
        appBarLayout.visibility = if (hideAll) View.GONE else View.VISIBLE
        chatWindow.visibility = View.GONE
        inputLayout.visibility = View.GONE
        setProgressBarVisibility(if (hideAll) View.VISIBLE else View.GONE)
        feedbackLayout.visibility = View.GONE
        feedbackRateView.visibility = View.GONE
        restartChatBanner.visibility = View.GONE
        restartChatProgressBar.visibility = View.GONE
        errorStateBanner.visibility = View.GONE
        bottomActionBanner.visibility = View.GONE
        topInfoBanner.visibility = View.GONE
        closingBanner.visibility = View.GONE
        quickPills.visibility = View.GONE
        expandableBanner?.visibility = View.GONE
        chatFormLayout.visibility = View.GONE
    }

    /**
     * Bot sessions use the prompt's timeout, or the default; other sessions always use the
     * default.
     */
    fun getBotIdleTimeout(): Long {
        return if (senderType == ChatSessionType.bot) {
            botResponse?.idleTimeout()
                ?: ChatConstants.botIdleTimeoutDefault
        } else {
            ChatConstants.botIdleTimeoutDefault
        }
    }

    fun getBotResponseTimeout(): Long {
        return if (senderType == ChatSessionType.bot) {
            botResponse?.responseTimeout()
                ?: ChatConstants.botResponseTimeoutDefault
        } else {
            ChatConstants.botResponseTimeoutDefault
        }
    }

    fun getMainActivityInitId(): String? {
        return viewModel?.initData?.clientSessionId
    }

    fun getLastBotMessage(): ZiaMessageItem? {
        return if (senderType == ChatSessionType.bot) {
            chatWindow.getLastZiaMessage()
        } else {
            null
        }
    }

    /**
     * Bot sessions fall back to 1 without a prompt value; other sessions use the Zia default.
     */
    fun getBotRetryCount(): Int {
        return if (senderType == ChatSessionType.bot) {
            botResponse?.retryCount() ?: 1
        } else {
            ChatConstants.ziaRetryCountDefault
        }
    }

    /**
     * Nothing is shown without a host listener. Buttons lacking data or an action are dropped, and
     * the options are curated starting at index 0.
     */
    fun showCtaBanner(buttonsData: CtaBannerResponse) {
        listener?.let {
            val snippet = CtaBannerData(
                title = buttonsData.getTitle(),
                subtitle = buttonsData.subtitle(),
                ctaButton = buttonsData.buttons()?.mapNotNullTo(ArrayList()) {
                    val buttonData = it.buttonData()
                    val actionBody = it.actionBody()
                    if (buttonData != null && actionBody != null) {
                        CtaButtonData(buttonData, actionBody)
                    } else null
                },
                optionsList = ChatCurator.curateOptions(0, buttonsData.options(), null),
                footerButton = buttonsData.footerButton(),
                image = buttonsData.getImage()
            )
            it.openCtaBanner(snippet)
        }
    }

    /**
     * Runs each action in order. The branch is picked by the runtime type of its payload, and the
     * first matching type wins. An exception stops the remaining actions and is logged.
     */
    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin) {
        // The event lists every action type received, even those that go on to fail.
        AnalyticsTracker2.trackEvent("PERFORM_ACTIONS_RECEIVED", actions.map { it.actionType }.joinToString())
        try {
            for (action in actions) {
                val actionData = action.actionData

                when {
                    actionData is ChatActionContent -> {
                        // Server-side actions are sent as requests with the origin given by the
                        // caller.
                        viewModel?.sendRequestAction(actionData, actionOrigin)
                    }
                    actionData is ChatAttachmentData -> {
                        showCtaBanner(actionData)
                    }
                    actionData is ChatBotActionData -> {
                        bindBottomActionBanner(actionData)
                    }
                    actionData is ChatNavigationData -> {
                        handleTextInputActions(actionData)
                    }
                    actionData is ChatPromptData -> {
                        showImagePreview(actionData)
                    }
                    actionData is ChatTextItemData -> {
                        // The bottom text falls back to the configured default. Any visibility
                        // except "hidden" shows the input.
                        bottomTextSnippet?.setBottomText(
                            TextDataFactory.create(
                                type = 10,
                                textData = actionData.bottomText ?: ChatConstants.fallbackBottomTextData?.bottomText,
                                textColorRes = R.color.sushi_grey_600,
                                textAlignment = "center"
                            )
                        )
                        setInputBoxVisible(actionData.visibility != "hidden")
                    }
                    actionData is ChatLinkActionData -> {
                        bindTopInfoBanner(actionData)
                    }
                    actionData is CallActionData -> {
                        // The dialer opens with the number already entered; no call is placed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse(actionData.phoneNumber)
                        startActivity(intent)
                    }
                    actionData is ChatFileData -> {
                        ChatActionRouter.handleFileAction(this, actionData)
                    }
                    actionData is ChatZiaData -> {
                        // The last question id is sent only in bot sessions.
                        listener?.onSendZiaResponse(
                            actionData,
                            if (senderType == ChatSessionType.bot)
                                chatWindow.getLastZiaMessageQuestionId()
                            else null,
                            getMainActivityInitId().orEmpty()
                        )
                    }
                    actionData is ChatOptionData -> {
                        showQuickPills(actionData)
                    }
                    actionData is ChatMessageTextData -> {
                        // While the chat window is disabled, only the disabled banner is shown for this action
                        if (viewModel?.chatSummaryState?.value?.chatWindowState?.isDisabled == true) {
                            viewModel?.showDisabledBanner(true)
                            lifecycleScope.launch(ExceptionLogger(CoroutineExceptionHandler)) {}
                            // The rest of this action is skipped, and the loop goes on to the next
                            // action.
                            continue
                        }

                        when (action.actionType) {
                            "location" -> {
                                listener?.onLocationSelected(
                                    actionData.text
                                        ?: "", null, actionData.snippetId
                                )
                            }
                            "audio" -> {
                                listener?.onAudioSelected(
                                    ChatAudioFactory.createAudioParams(),
                                    actionData.text
                                        ?: "", null, actionData.snippetId
                                )
                            }
                            "text_message" -> {
                                // The snippet id fills the typing-delay slot and the message id
                                // the entity slot of sendMessage.
                                actionData.text?.let { message ->
                                    sendMessage(
                                        message,
                                        null,
                                        actionData.snippetId,
                                        actionData.extraParams,
                                        actionData.messageId
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                    actionData is ChatAlertData -> {
                        context?.let { AlertDialogUtils.showAlertDialog(actionData, it, ChatAlertHandler(actionData, this)) }
                    }
                    actionData is ChatPopupMenuData -> {
                        showPopupMenu(actionData)
                    }
                    actionData is ChatItemActionData -> {
                        // The action's type acts as the composite id, and "input_selection_sheet"
                        // toggles the form.
                        handleSnippetEvent(actionData, action.actionType)
                    }
                    actionData is MessageClientIdActionItemData -> {
                        updateRadioSelection(actionData)
                    }
                    actionData is ChatVisibilityData -> {
                        viewModel?.updateSendBanner(
                            actionData.visibility == "visible",
                            actionData.bannerData
                        )
                    }
                    else -> {
                        // Generic handling, only while the fragment is attached to a live activity
                        (if (isAdded) this else null)?.activity
                            ?.takeIf { !it.isFinishing && !it.isDestroyed }
                            ?.let {
                                // Other payloads go to ChatActionHelper, but only while the
                                // fragment is attached to a live activity.
                                ChatActionHelper.handleAction(it, action, it)
                            }
                    }
                }
            }
        } catch (e: Exception) {
            AnalyticsTracker2.logException(e, true)
        }
    }

    /** An option of a bot message's group was tapped: it is sent as the user's answer. */
    fun handleInteractiveGroupClick(item: Any?, group: ZiaInteractiveGroup?) {
        if (item is ZiaInteractiveItem && group != null) {
            resendMessage(item, group, false)
        }
    }

    /** A suggested text was tapped: it is sent as the user's message. */
    fun handleTextClick(text: String?) {
        if (!text.isNullOrBlank()) {
            sendMessage(text, null, null, null, null)
        }
    }

    /** The ticket input was submitted: its text is sent, and its picked files go to the attachment picker. */
    fun handleTicketSubmit(snippet: TicketInputSnippet?, data: TicketInputData?) {
        data ?: return
        // Blank text is not sent. Picked files are handled even when there is no text.
        data.text?.takeIf { it.isNotBlank() }?.let { sendMessage(it, null, null, null, null) }
        val uris = data.uris
        if (!uris.isNullOrEmpty()) {
            handleAttachmentAction(null, null, null, ArrayList(uris))
        }
    }

    /** Attachments of the kind [chatMoleculeType] were given: they are added to the picked media and shown. */
    fun handleAttachmentAction(
        categoryId: ChatMessageMeta?,
        chatMoleculeType: ChatMoleculeType?,
        parentActionId: String?,
        attachmentData: ArrayList<*>?
    ) {
        // Non-string entries are dropped; an empty result does nothing.
        val paths = attachmentData?.filterIsInstance<String>().orEmpty()
        if (paths.isEmpty()) return
        // The paths go through the gallery flow, with their count as the picked count.
        onGalleryImagesSelected(paths.size, ArrayList(paths))
    }

    /** A message's media could not be loaded: the error is logged and a short notice shown at the bottom. */
    fun showBottomSnackBar(data: MediaMessageData, throwable: Exception?, errors: List<Throwable>?) {
        throwable?.let { AnalyticsTracker2.logException(it) }
        errors?.forEach { AnalyticsTracker2.logException(it) }
        // The snackbar needs the fragment's view; without it, the errors are only logged.
        val view = view ?: return
        Snackbar.make(view, R.string.chat_sdk_retry_toast, Snackbar.LENGTH_SHORT).show()
    }

    /** The list was scrolled to [position]: the new-message arrow shows until the last row is in view. */
    fun showIfScrollResumed(position: Int) {
        val lastIndex = (chatWindow.chatAdapter?.itemCount ?: 0) - 1
        // Example: 10 rows give a last index of 9. Position 4 shows the arrow; position 9 or -1
        // hides it.
        newMessageIcon.visibility = if (position in 0 until lastIndex) View.VISIBLE else View.GONE
    }

    /**
     * The snippet's own click action is preferred over its button's.
     */
    fun handleType27Click(data: ImageTextSnippetDataType27, callbacks: ChatMainWindowCallbacks) {
        (data.clickAction ?: data.buttonData?.clickAction)?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    fun handleType45Click(data: ImageTextType45Data?, callbacks: ChatMainWindowCallbacks) {
        data?.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    fun handleType30LeftButtonClick(data: V3ImageTextSnippetDataType30, callbacks: ChatMainWindowCallbacks) {
        data.getLeftButton()?.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    fun handleType30RightButtonClick(data: V3ImageTextSnippetDataType30, callbacks: ChatMainWindowCallbacks) {
        data.getRightButton()?.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    fun handleType30Click(data: V3ImageTextSnippetDataType30, callbacks: ChatMainWindowCallbacks) {
        data.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    fun handleType5Click(data: TagLayoutDataType5?, callbacks: ChatMainWindowCallbacks) {
        data?.tagData?.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
    }

    /** Whether the storage permission the chat's downloads need is still missing (needed below Android 10 only). */
    fun checkPermission(): Boolean {
        // On Android 10 and above, the permission is never reported missing. Without a context, it
        // is reported missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return false
        val context = context ?: return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
    }

    /** The "more" link of a long text was tapped: the whole text opens as a web page. */
    fun handleOverflowClick(text: String) {
        helperStore?.openWebView(WebPageData(text, null))
    }

    /** Media at [url] was tapped: the playback [mediaType] controls stops, and the picture opens full screen. */
    fun handleMediaViewClick(
        view: ZRoundedImageView?,
        mediaType: MediaPlaybackControl,
        url: String,
        thumbUrl: String?,
        transitionName: String
    ) {
        // Playing media is stopped before the picture opens.
        if (mediaType.isPlaybackActive) mediaType.stopPlayback()
        openExpandedImage(view, url, transitionName)
    }

    /** A picture or video message was tapped: a video opens in the player, a picture full screen. */
    fun handleMediaViewClick(view: ZRoundedImageView?, item: MediaMessageData, transitionName: String) {
        // A message without an image URL opens nothing.
        val url = item.image.url ?: return
        if (item.mediaType == MediaType.VIDEO) {
            listener?.openVideoPlayer(item.mediaMetaData?.componentId, url, item.mediaKey)
        } else {
            openExpandedImage(view, url, transitionName)
        }
    }

    /** The resend dialog's button for [chatBubble] was tapped (the dialog is closed): the message is sent again. */
    fun onChatBubbleAction(chatBubble: UploadItem) {
        // A bubble that may not be shown, or that lacks its interactive item or group, is not
        // resent.
        if (!shouldShowChatItem(chatBubble)) return
        resendMessage(
            interactiveItem = chatBubble.interactiveItem ?: return,
            interactiveGroup = chatBubble.interactiveGroup ?: return,
            isInvisibleMessage = chatBubble.isInvisibleMessage()
        )
    }

    /** A button of the alert a bubble's mark shows was tapped: its click action runs for that bubble's message. */
    inner class BubbleClickAction(private val bubble: UploadItem) : (ButtonData?) -> Unit {
        override fun invoke(button: ButtonData?) {
            AnalyticsTracker2.trackEvent("CLICKED_BUBBLE_ALERT_BUTTON", bubble.messageId)
            // A button without a click action only logs the tap.
            button?.clickAction?.let { performActions(listOf(it), ActionOrigin.GENERIC_ACTIONABLE) }
        }
    }
}
