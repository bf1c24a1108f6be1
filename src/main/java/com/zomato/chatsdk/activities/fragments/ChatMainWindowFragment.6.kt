package com.zomato.chatsdk.activities.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatItem
import com.zomato.chatsdk.chatuikit.data.ImageUploadItem
import com.zomato.chatsdk.chatuikit.data.MessageSender
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.UploadSource
import com.zomato.chatsdk.chatuikit.data.ZiaMessageItem
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder.ViewHolderActionListener
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.helpers.TopicHelper
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.viewmodels.helpers.PendingUpload
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZTextView
import kotlinx.coroutines.launch
import java.util.UUID

class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttSubscriber, ViewHolderActionListener, MediaPlaybackControl,
    ViewModelListener {

    var viewModel: ChatSDKMainActivityVM? = null
    lateinit var chatWindow: ChatWindow
    lateinit var restartChatLink: ZTextView
    lateinit var restartChatProgressBar: ProgressBar
    lateinit var errorStateBannerProgressBar: ProgressBar
    lateinit var errorStateBanner: ErrorStateBannerView
    lateinit var inputLayout: FrameLayout
    var listener: ChatWindowListener? = null
    var senderType: ChatSessionType? = null
    lateinit var topInfoBanner: TopInfoBannerSnippet
    lateinit var closingBanner2: ClosingBannerViewType1
    lateinit var retryLayout: ChatSDKNoContentView
    var botResponse: ChatPromptData? = null

    var topInfoBannerVisible = false

    var errorStateProgressVisible = false
    var errorStateBannerVisible = false
    var retryLayoutVisible = false

    var bottomTextSnippet: BottomTextSnippet? = null
    lateinit var ticketInputSnippet: TicketInputSnippet

    companion object {}

    override fun onGalleryImagesSelected(attachmentCount: Int?, galleryImages: ArrayList<String>) {
        // With the ticket input as the bottom snippet, picked images become inline upload items in
        // the typing state; any other snippet sends them to the image preview instead.
        when (bottomTextSnippet) {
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
                    // The item matched above only decides whether a removal happens; the removal
                    // searches again with its own condition.
                    if (replaceIndex != null) {
                        // Remove only ONE item which is not selected
                        addedUploadItems.find { it.uri !in galleryImages }
                            ?.let { addedUploadItems.remove(it) }
                    }
                    // Selected gallery images which are not already in the added upload items
                    val messages = galleryImages.filter { uri ->
                        addedUploadItems.find { it.uri == uri } == null
                    }
                    // Each new upload gets a fresh random id, even for a uri picked in an earlier
                    // session.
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
                // The list was edited in place, and the same object is assigned back to the state.
                viewModel?.typingUsersState?.value = addedUploadItems
            }

            else -> {
                // An empty selection opens no preview and changes nothing.
                if(galleryImages.isNotEmpty()) {

                    val imageSourceType = ImagePreviewFragment.ImageSourceType.LIBRARY
                    // Only a bot session uses the prompt's attachment limit. Other sessions, or a
                    // bot prompt without a limit, allow 1.
                    val maxAttachments =
                        if (senderType == ChatSessionType.bot) botResponse?.maxAttachments
                                ?: 1 else 1
                    val botRetryCount = getBotRetryCount()
                    // Tags come only from a bot prompt. Otherwise the gallery defaults configure
                    // the viewer.
                    val tagList =
                        if (senderType == ChatSessionType.bot) botResponse?.tags else null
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
                 // Unlike the gallery path, camera captures are never deduplicated or removed;
                 // each one is appended.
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
    fun setTopInfoBannerVisible(visible: Boolean) {
        // Analytics fire only on a real change of the requested state, while visibility is
        // reapplied on every call.
        if (topInfoBannerVisible != visible) {
            val eventName = if (visible) "TOP_INFO_BANNER_VISIBLE" else "TOP_INFO_BANNER_GONE"
            val bannerData = topInfoBanner.bannerData
            AnalyticsTracker2.trackEventWithData(
                eventName = eventName,
                data = mapOf(
                    "banner_id" to bannerData?.id.toString(),
                    "message" to bannerData?.message?.text.toString(),
                    "backgroundColor" to bannerData?.backgroundColor?.colorValue.toString(),
                )
            )
        }
        topInfoBannerVisible = visible
        topInfoBanner.visibility = if (visible) View.VISIBLE else View.GONE
        // With no network, or no view model, the banner stays hidden. The field still keeps the
        // requested state.
        if (viewModel?.isNetworkAvailable() != true) {
            topInfoBanner.visibility = View.GONE
        }
    }

    /**
     * Decides whether an upload item is shown. Hidden items never are, and Zia items only in bot
     * sessions.
     */
    fun shouldShowChatItem(i: UploadItem) : Boolean {
         if(i.hidden == true){
             return  false
         }
         if(i.getSender().type == MessageSender.ZIA_SENDER) {
             if(senderType != ChatSessionType.bot){
                 return false
             }
             if(i.getLinkData()?.expiry?.let { it > System.currentTimeMillis() } == true){
                 return false
             }
            // A Zia item is shown only when its link url equals the latest Zia message's link url.
            // With no Zia message in the adapter it is hidden.
            val window = chatWindow
            val linkUrl = i.getLinkData()?.url
            val adapter = window.adapter ?: return false
            // Only the latest Zia message in the chat decides the result
            for (index in adapter.items.size downTo 0) {
                val ziaMessage = window.adapter?.getItem(index) as? ZiaMessageItem
                if (ziaMessage != null) {
                    return linkUrl == ziaMessage.linkUrl
                }
            }
            return false

        }
       else if(i.getSender().type == MessageSender.SENDER) {
            // The user's own uploads are hidden while the input area is not visible.
            if (inputLayout.visibility != View.VISIBLE) {
                return false
            }
        }
        return true
    }
    fun setErrorStateBannerVisible(visible: Boolean) {
        // The requested state is stored before the network check, so it survives an offline hide.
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
    fun setRestartChatLoading(isLoading: Boolean) {
        if (isLoading) {
            restartChatLink.visibility = View.GONE
            restartChatProgressBar.visibility = View.VISIBLE
            // The spinner is tinted with the accent colour each time loading starts.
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
     * The topic array passed in is not read. Matching compares the view model's client topics with
     * the topics from its init data.
     */
    override fun onTopicsChanged(topic: Array<String>) {
        val vm = viewModel
        if (vm != null) {
            val topics = vm.initData?.getTopics()
            if (TopicHelper.matches(vm.clientTopics, topics)) {
                // Counts matching topic changes so that any later subscription can be reported as
                // a resubscribe.
                vm.subscribeCount++
                vm.topicJob?.cancel()
                // Every matching topic change starts a new message sync.
                vm.syncJob = vm.viewModelScope.launch {
                    vm.syncMessages()
                }
                if (vm.chatConfig.conversationId != null && !vm.hasNotifiedSubscription) {
                    // Passes true once this is not the first matching subscription.
                    vm.onTopicsSubscribed(vm.subscribeCount > 1)
                }
                // Set even when there is no conversation id, so the subscription callback runs at
                // most once per view model.
                vm.hasNotifiedSubscription = true
            }
        }
    }
    fun setRetryScreenVisible(retryVisible: Boolean, alreadyBlockedByUser: Boolean) {
        if (retryLayoutVisible != retryVisible) {
            // A user block logs only the blocker event, on both show and hide, without the retry
            // data.
            if (alreadyBlockedByUser) {
                AnalyticsTracker2.trackEvent(eventName = "BLOCKER_SCREEN_VISIBLE")
            } else {
                val eventName =
                    if (retryVisible) "RETRY_SCREEN_VISIBLE" else "RETRY_SCREEN_GONE"
                AnalyticsTracker2.trackEventWithData(
                    eventName = eventName,
                    data = mapOf(
                        "screen_name" to "chat_screen",
                        "retryButtonEnabled" to retryLayout.getRefreshButtonVisibility().toString()
                    )
                )
            }
        }
        // The state and visibility are applied on every call. Only the analytics depend on a
        // change.
        retryLayoutVisible = retryVisible
        retryLayout.visibility = if (retryVisible) View.VISIBLE else View.GONE
    }
}
