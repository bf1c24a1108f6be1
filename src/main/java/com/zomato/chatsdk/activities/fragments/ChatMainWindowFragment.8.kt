package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.application.services.partner.R
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatConversation
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowState
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.curator.MessageCurator
import com.zomato.chatsdk.repositories.MessagesRepository
import com.zomato.chatsdk.repositories.db.MessagesDB
import com.zomato.chatsdk.repositories.shared.MessageStoreImpl
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnectionManager
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.activities.helpers.ChatMainWindowCallbacks
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Chat window screen: builds its view model in onCreate, observes its LiveData, handles results
 * from the activity started with REQUEST_CODE, and unregisters from the MQTT client in onDestroy.
 */
class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttSubscriber, ChatHeaderViewHolder.ViewHolderActionListener, MediaPlaybackControl, ViewModelListener {

    var viewModel: ChatSDKMainActivityVM? = null
    var listener: ChatWindowListener? = null
    var helperStore: ChatMainWindowCallbacks? = null

    lateinit var chatWindow: ChatWindow
    var restartChatLink: ZTextView? = null
    var chatTitleView: ZTextView? = null
    var restartChatProgressBar: ProgressBar? = null
    var newMessageLayout: LinearLayout? = null
    var backIcon: ZIconFontTextView? = null
    var bottomContainer: LinearLayout? = null
    var closeIcon: ZIconFontTextView? = null
    var quickPillsSnippet: QuickPillsSnippet? = null
    var quickPillsContainer: FrameLayout? = null
    lateinit var feedbackRateView: FeedbackRateView

    var emptyStateText: ZTextView? = null

    var restartChatBanner: FrameLayout? = null

    var closingBanner: LinearLayout? = null

    var closingPrimaryButton: ZButton? = null

    var closingSecondaryButton: ZButton? = null

    var bottomActionBanner: BottomActionBannerSnippet? = null

    var topInfoBanner: TopInfoBannerSnippet? = null
    var expandableBanner: ExpandableBanner? = null

    var inputLayout: FrameLayout? = null

    var chatInputSnippet: ChatInputSnippet? = null

    companion object {

        /**
         * Equals Activity.RESULT_FIRST_USER, so it cannot collide with RESULT_OK (-1) or
         * RESULT_CANCELED (0).
         */
        const val RESULT_LOGGED_OUT = 1
        const val RESULT_SESSION_OPEN = 555
        const val REQUEST_CODE = 699
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored. Every result for this code ends with the
        // window state reset to NONE.
        if (requestCode == REQUEST_CODE) {
            when (resultCode) {
                RESULT_LOGGED_OUT -> {
                    listener?.onDismiss()
                }
                RESULT_SESSION_OPEN -> {
                    (data?.getSerializableExtra("session") as? ChatSessionPubSubChannel)?.apply {
                        viewModel?.updateSession(this)
                    }
                }
                else -> {
                    AnalyticsTracker2.trackEvent("CLOSED_CSAT")
                    feedbackRateView.resetRating()
                }
            }
            chatWindow.setWindowState(ChatWindowState.NONE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement ChatWindowListener, so onDismiss is
        // then silently skipped.
        if (context is ChatWindowListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is finishing or destroyed, viewModel stays null and every observer
        // registration below is skipped through the safe calls.
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            val messageStore = MessageStoreImpl()
            val chatService = RetrofitHelper.createTaggedService(ChatCoreApiService::class.java, "CHAT")
            val defaultService = RetrofitHelper.createService(ChatCoreApiService::class.java) as ChatCoreApiService
            val applicationContext = it.applicationContext
            // The database is kept in MessagesDB.instance, so it is built once and reused by later
            // fragment instances.
            if (MessagesDB.instance == null) {
                val builder = Room.databaseBuilder(applicationContext, MessagesDB::class.java, "messages.db")
                builder.addMigrations(MessagesDB.FIRST_MIGRATION, MessagesDB.SECOND_MIGRATION, MessagesDB.THIRD_MIGRATION)
                // Upgrades not covered by the three migrations drop and recreate the database,
                // which loses stored messages.
                builder.fallbackToDestructiveMigration()
                MessagesDB.instance = builder.build()
            }
            val messagesDao = MessagesDB.instance?.messagesDao()
            val repository = MessagesRepository(messageStore, chatService, defaultService, messagesDao)
            val curator = MessageCurator(repository)
            val conversation = arguments?.getSerializable("ARG_CONVERSATION") as? ChatConversation
            val vmFactory = ChatSDKMainActivityVM.Factory(repository, curator, this, conversation)
            // Scoped to this fragment, so the factory runs only on first creation. After
            // recreation the existing view model is returned and the repository and curator built
            // above go unused.
            viewModel = ViewModelProvider(this, vmFactory).get(ChatSDKMainActivityVM::class)
        }

        // Pruning runs only on a fresh start, not when the fragment is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel?.let { vm ->
                // Drop stored messages older than the configured number of hours
                val olderThan = System.currentTimeMillis() - ChatConstants.CHAT_SYNC_DATABASE_MESSAGES_OLDER_THAN_HOURS * 3600000
                val repository = vm.repository
                // Runs on IO without being awaited, so the first observed data may still include
                // rows due for deletion.
                repository.scope.launch(Dispatchers.IO) {
                    repository.deleteMessagesOlderThan(olderThan)
                }
            }
        }

        // Observers are bound to the fragment's own lifecycle, so each is registered once per
        // fragment instance and is active only between onStart and onStop.
        viewModel?.messageReadStatus?.observe(this, Observer {
            it?.apply {
                setMessageReadStatus(status = this)
            }
        })

        viewModel?.mediaData?.observe(this, Observer {
            setMediaData(mediaMetaData = it)
        })

        viewModel?.actionRequests?.observe(this, Observer {
            it?.apply {
                handleActionRequests(actionRequest = this)
            }
        })

        viewModel?.apiError?.observe(this, Observer {
            setAPIError(it)
        })

        viewModel?.chatList?.observe(this, Observer {
            it?.apply {
                setChatList(this)
            }
        })

        viewModel?.applicationInit?.observe(this, Observer {
            it?.apply {
                // The helper store receives the init data before setCsat runs.
                helperStore?.setApplicationInit(app = this)
                setCsat()
            }
        })

        viewModel?.mqttRetry?.observe(this, Observer {
            it?.apply {
                handlePolling(mqttRetry = this)
            }
        })

        viewModel?.configResponse?.observe(this, Observer {
            it?.apply {
                helperStore?.setConfigResponse(config = this)
            }
        })

        viewModel?.isConnected?.observe(this, Observer {
            if (it) {
                setSystemMessages(public = ChatConstants.DEFAULT_MESSAGE, isInternalMessage = true)
            } else {
                setSystemMessages(public = ChatConstants.CHAT_CONNECTING_MESSAGE, isInternalMessage = true)
            }
        })

        viewModel?.feedItems?.observe(this, Observer {
            handleFeedItems(feedItems = it)
        })

        viewModel?.chatMessages?.observe(this, Observer { chatMessages ->
            setupChatMessages(chatMessages = chatMessages)
        })

        viewModel?.nativeCards?.observe(this, Observer {
            setNativeCards(listOfElements = it)
        })

        viewModel?.videoData?.observe(this, Observer {
            setVideoData(mediaMetaData = it)
        })

        viewModel?.isRefreshing?.observe(this, Observer {
            it?.apply {
                setRefreshing(flag = this)
            }
        })

        viewModel?.bannerHelper?.errorBanner?.observe(this, Observer {
            it?.apply {
                // No error banner is shown when the banner text is null.
                bannerText?.let { text->
                    setErrorBannerData(
                        text = text,
                        buttonData = buttonData
                    )
                }
            }
        })

        viewModel?.conversationConfig?.observe(this, Observer {
            setupConfigurations(conversation = it)
        })

        viewModel?.chatFeed?.observe(this, Observer {
            setChatItems(chatFeed = it)
        })

        viewModel?.errorCode?.observe(this, Observer {
            setErrorCode(errorCode = it)
        })

        viewModel?.secondaryErrorCode?.observe(this, Observer {
            it?.apply {
                setErrorCode2(errorCode = this)
            }
        })

        viewModel?.trackingHelper?.events?.observe(this, Observer {
            it?.apply {
                trackEvent(event = this)
            }
        })

        viewModel?.paginationConfig?.observe(this, Observer {
            it?.apply {
                updatePaginationConfig(this)
            }
        })

        viewModel?.unreadMessageCount?.observe(this, Observer {
            it?.apply {
                helperStore?.handleUnreadMessageCount(unreadMessageCount = this)
            }
        })

        viewModel?.typingPlaceholder?.observe(this, Observer {
            it?.apply {
                setTypingPlaceholder(typingPlacehoderObject = this)
            }
        })

        viewModel?.customList?.observe(this, Observer {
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chat_main, container, false)
    }

    override fun onDestroy() {
        // Clearing the reference and unsubscribing keeps the helper store and the MQTT client from
        // holding this destroyed fragment.
        helperStore?.fragmentRef?.clear()
        MqttConnectionManager.mqttClient?.removeSubscriber(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker2.trackEvent("CHAT_WINDOW_RESUME")
        viewModel?.setAppInBackground(false)
        // Restored here and cleared in onStop, so the tag is set only while the window is visible.
        ChatSdkInitializer.sdkTag = ChatUtils.chatCoreData?.sdkTag
        // Refreshes on every resume, including the first. viewLifecycleOwner is valid because the
        // view exists by onResume.
        viewModel?.refreshChat("fromBackground", viewLifecycleOwner)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsTracker2.trackEvent("CHAT_WINDOW_EXIT")
        viewModel?.setAppInBackground(true)
        ChatSdkInitializer.sdkTag = null
        viewModel?.apply {
            // Pending images are compressed only while a session is active and async compression
            // is enabled. Any running fetch is cancelled first.
            if (isChatSessionActive() && ChatConstants.CHAT_ENABLE_ASYNC_IMAGE_COMPRESSION) {
                fetchJob?.cancel()
                // If a compression job is still active, no second one is started.
                if (compressionJob?.isActive != true) {
                    if (pendingImages != null) {
                        // When the activity is finishing, compression is triggered directly rather
                        // than through a new coroutine.
                        if (activity?.isFinishing == true) {
                            compressPendingImages(reason = "chatExit")
                        } else {
                            // This scope is not tied to the fragment lifecycle, so destroying the
                            // fragment does not cancel the job. Storing the job lets the next
                            // onStop see that it is still active.
                            compressionJob = CoroutineScope(Dispatchers.Main).launch {
                                startImageCompression()
                            }
                        }
                    }
                }
            }
        }
    }
}
