package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.zeus.ui.viewHolders.ViewClickDispatcher
import com.zomato.android.zcommons.referralScratchCard.view.ClickActionListener
import com.zomato.android.zmediakit.photos.photos.view.PhotosViewClickListener
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatIconItem
import com.zomato.chatsdk.notification.ChatNotificationHelper
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.ZChatFragmentLifecycleObserver
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.ZUtils
import java.lang.ref.WeakReference

/**
 * Chat screen fragment: binds its views, starts loading from its arguments, and hands clicks,
 * media playback and view model events back through the interfaces it implements.
 */
class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttSubscriber,
    ChatHeaderViewHolder.ViewHolderActionListener, MediaPlaybackControl, ViewModelListener {

    /**
     * Must be assigned before onViewCreated; while null, loading, notification clearing and header
     * binding are skipped.
     */
    var viewModel: ChatSDKMainActivityVM? = null
    var helperStore: ChatMainWindowCallbacks? = null
    var formHelper: ChatFormState? = null
    lateinit var emptyStateText: ZTextView
    lateinit var ticketInputSnippet: TicketInputSnippet
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var restartChatContainer: FlowLayout
    lateinit var restartChatLink: ZTextView
    lateinit var chatTitleView: ZTextView
    lateinit var restartChatBanner: FrameLayout
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var closingBanner: LinearLayout
    lateinit var closingText: ZTextView
    lateinit var closingPrimaryButton: ZButton
    lateinit var closingSecondaryButton: ZButton
    lateinit var topInfoBanner: TopInfoBannerSnippet
    var expandableBanner: ExpandableBanner? = null
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var chatWindow: ChatWindow
    lateinit var chatFormLayout: LinearLayout
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    lateinit var newMessageIcon: ZIconFontTextView
    lateinit var dropDownIcon: ZIconFontTextView
    lateinit var dropDownIconLayout: LinearLayout
    lateinit var newMessageLayout: LinearLayout
    lateinit var newMessageTextView: ZTextView
    lateinit var appbarLayoutToolbar: Toolbar
    /**
     * Lazy so the header view holder is only created when there is header data to bind.
     */
    lateinit var headerViewHolder: Lazy<ChatHeaderViewHolder>
    lateinit var chatInputSnippet: ChatInputSnippet
    lateinit var inputLayout: FrameLayout
    lateinit var feedbackProgress: FrameLayout
    lateinit var feedbackSubmitProgressBar: ProgressBar
    lateinit var bottomActionBanner: BottomActionBannerSnippet
    lateinit var closingBanner2: ClosingBannerViewType1

    lateinit var appBarLayout: AppBarLayout

    /**
     * Must be assigned before onViewCreated, which reads it for the recycler view and lifecycle
     * registration.
     */
    lateinit var lifecycleObserver: ZChatFragmentLifecycleObserver

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarLayoutToolbar = view.findViewById(R.id.appbarlayout_tool_bar)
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
        chatTitleView = view.findViewById(R.id.restart_chat_text)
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
        feedbackSubmitProgressBar = view.findViewById(R.id.feedback_submit_progress_bar)
        // With no arguments nothing is loaded; an argument of the wrong type reaches showLoader as
        // null through the safe casts.
        arguments?.let {
            viewModel?.showLoader(
                it.getSerializable("ARG_PAYLOAD_API_VARS"),
                it.getString("ARG_CONVERSATION_ID"),
                it.getString("ARG_CONVERSATION_CONTEXT"),
                it.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData,
                it.getSerializable("ARG_USER_MQTT_CONFIG") as? MqttTopicConfig
            )
        }
        // Created here, so it is never null when setupRecyclerView runs below.
        helperStore = ChatMainWindowCallbacks(this)
        formHelper = ChatFormState(chatFormLayout, this)
        // Only clears notifications when a tag exists.
        viewModel?.initData?.notificationTag?.let {
            ChatNotificationHelper.clearNotifications(it)
        }
        // Binds the header from the conversation argument; without one the app bar is hidden
        val headerBound = viewModel?.let {
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ChatConfigResponse
            val headerData = conversation?.let { response ->
                var participantNames = ""
                // Joins names with ", " and no trailing separator: ["A", "B", "C"] gives "A, B,
                // C"; an empty or null list gives "".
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
                headerViewHolder.value.bind(data)
            }
        }
        // headerBound is Unit only after bind ran; a null view model, a missing or non
        // ChatConfigResponse argument all leave it null.
        if (headerBound == null) {
            appBarLayout.visibility = View.GONE
        }
        helperStore?.let {
            chatWindow.setupRecyclerView(it, this, lifecycleObserver)
        }

        // Start with the content and the retry screen off until loading reports a state.
        showContentState(false, false)
        setRetryScreenVisible(false, false)

        retryLayout.setInteraction(RetryInteraction(this))
        // SRC_ATOP keeps the spinner's shape and replaces its color with the theme color; a null
        // drawable is skipped.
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
            // Inside apply, this is the start padding and this@run is newMessageLayout.
            ChatUtils.getPaddingStart(context).apply {
                ChatFragmentHelper.applyPadding(this@run, this, 0, ChatUtils.getPaddingEnd(context), 10)
            }
        }
        newMessageLayout.setOnClickListener(ClickActionListener(this, 13))
        // Falls back to the SDK default color when the chat config has no accent color.
        ZUtils.setImage(
            newMessageIcon,
            IconData("E8FE"),
            0,
            ZUtils.getColorFromData(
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
        dropDownIconLayout.setOnClickListener(PhotosViewClickListener(this, 7))

        ZUtils.setImage(
            dropDownIcon,
            IconData("E8FE"),
            0,
            ZUtils.getColorFromData(
                dropDownIconLayout.context,
                ChatConstants.chatConfig?.uiConfig?.accentColorConfig?.colorData
                    ?: ChatSDKInit.getDefaultColorData()
            ),
            2
        )
        errorStateBanner.setInteraction(ErrorBannerInteraction(this))
        quickPills.setInteraction(QuickPillsInteraction(this))
        // bringToFront moves a view to the end of its parent's child list, so the app bar, moved
        // last, is drawn above the info banner when they share a parent.
        topInfoBanner.bringToFront()
        appBarLayout.bringToFront()

        // A null view model counts as no network, so the offline visibility is applied.
        if (viewModel?.isNetworkAvailable() != true) {
            updateViewVisibility(true)
        }

        // Uses the view lifecycle, not the fragment's, so the observer follows this view and stops
        // with it.
        viewLifecycleOwner.lifecycle.apply {
            // Set before addObserver because addObserver replays the events up to the current
            // state at once, and the observer should already see its reference. The weak reference
            // keeps the observer from holding the lifecycle alive after the view is gone.
            lifecycleObserver.lifecycleReference = WeakReference(this)
            addObserver(lifecycleObserver)
        }
    }

}
