package com.zomato.chatsdk.activities.fragments

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextBlockResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.MediaType
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatWindowScrollMode
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.curator.CuratorUiMapper
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.MediaContentData
import com.zomato.chatsdk.repositories.data.SendingMessageClientData
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.chatsdk.viewmodels.helpers.PendingAttachment
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.util.UUID

class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttSubscriber, ChatHeaderViewHolder.ViewHolderActionListener, MediaPlaybackControl, ViewModelListener {

    var viewModel: ChatSDKMainActivityVM? = null
    val headerViewHolder: Lazy<ChatHeaderViewHolder>
    val sessionId: String
    var inputBoxVisible = false
    var csatBannerVisible = false
    var quickPillsVisible = false
    var bottomTextSnippet: BottomTextSnippet? = null
    lateinit var ticketInputSnippet: TicketInputSnippet
    lateinit var chatWindow: ChatWindow
    lateinit var retryLayout: ChatSDKNoContentView
    lateinit var progressBar: ProgressBar
    var bottomContainer: LinearLayout? = null
    lateinit var appBarLayout: AppBarLayout
    lateinit var quickPills: QuickPillsSnippet
    lateinit var feedbackLayout: FrameLayout
    lateinit var feedbackRateView: FeedbackRateView
    lateinit var restartChatBanner: FrameLayout
    var isLoading = false
    lateinit var inputLayout: FrameLayout
    lateinit var chatInputSnippet: ChatInputSnippet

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

    fun setInputBoxVisible(visible: Boolean) {
        if (inputBoxVisible == visible) {
            // no-op
        } else {
            val eventName = if (visible) "INPUT_BOX_VISIBLE" else "INPUT_BOX_GONE"
            AnalyticsTracker2.trackEvent(eventName)
        }

        if (!visible) {
            // Hiding the input clears whatever the bottom snippet holds.
            bottomTextSnippet?.let { ChatFragmentHelper.clearSnippet(context, it) }
        }
        inputBoxVisible = visible

        inputLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // Padding is updated before the network override below, so it follows the requested state
        // rather than the forced GONE.
        updateBottomPadding()

        // set visibility according to network state
        if (viewModel?.isNetworkAvailable() != true) {
            inputLayout.visibility = View.GONE
        }

        val chatWindowData2 = viewModel?.chatSummaryState?.value?.getChatWindowState()
        // The left button is recomputed from the current chat window state on every call, not only
        // on change.
        chatInputSnippet.setLeftButtonVisibility(ChatActionRouter.isLeftButtonVisible(chatWindowData2))

        bottomTextSnippet?.setInputHintText(ChatConstants.inputHintText)
    }

    fun setProgressBarVisibility(visibility: Int) {
        // Unchanged visibility returns early, so repeated calls log no duplicate loader events.
        // Both INVISIBLE and GONE log the "gone" event.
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

        // Showing pills hides the snippet's accessory view, but hiding pills does not bring it
        // back.
        if (visible){
            val view = bottomTextSnippet?.accessoryView
            view?.visibility = View.GONE
        }
    }

    fun setRestartChatBannerVisible(visible: Boolean) {
        // The isLoading flag records whether this banner was last requested visible. Analytics
        // fire only when that value changes, but the banner visibility and bottom padding are
        // reapplied on every call.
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

    fun showContentState(show: Boolean, stateInitialisation: Boolean) = try {
        if (show) {
            // Only first initialisation sets isSending, shows the app bar and binds the header
            // with the configured chat title. Every branch ends on the retry screen, with
            // different data.
            if (stateInitialisation) {
                viewModel?.isSending = true
                appBarLayout.visibility = View.VISIBLE
                val data = ChatTextBlockResponse(
                    TextData2(ChatSdkInitializer.getChatConfig().getChatTitle()),
                    null,
                    null,
                    null
                )
                headerViewHolder.value.bind(CuratorUiMapper.toCardData(data))
                retryLayout.setData(io.perfmark.c_2.p())
            } else {
                retryLayout.setData(io.perfmark.c_2.n())
            }
            setRetryScreenVisible(true, false)
        } else {
            retryLayout.setData(io.perfmark.c_2.q())
            setRetryScreenVisible(true, false)
        }
    } catch (th: Throwable) {
        throw rethrow(th)
    }

    override fun onImagesPicked(activity: FragmentActivity, activityResult: ActivityResult) {
        try {
            // Only a successful picker result carries picked files
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val intent = activityResult.data
                // An empty or missing pick leaves the list null, so nothing is sent and the typed
                // input is kept.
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

                    // Pending attachments count against the limit. For example, with a maximum of
                    // 5 and 2 already pending, 3 more are allowed.
                    val totalAllowedFiles = ChatConstants.maxAttachmentCount - (viewModel?.typingUsersState?.value?.size ?: 0)
                    // With 4 picked and 3 allowed, the toast shows the overall maximum, not the
                    // remaining room, and only the first 3 are kept.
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
                        finalList.map { PendingAttachment(UUID.randomUUID().toString(), it) },
                        finalList.lastIndex,
                        null
                    )

                    // Equality with ticketInputSnippet decides the path. The ticket input appends
                    // every attachment to the pending list, while any other input sends only the
                    // first attachment as a message right away.
                    when (bottomTextSnippet) {
                        ticketInputSnippet -> {
                            val existingList = viewModel?.typingUsersState?.value
                            existingList?.addAll(attachments)
                            // The appended list is written back to the state. A null list stays
                            // null and nothing is added.
                            viewModel?.typingUsersState?.value = existingList
                        }
                        else ->  {
                            val attachmentUri = ListUtils2.getItemOrNull(0, attachments)?.uri.orEmpty()
                            val data = ChatFragmentUtils.createMediaMeta(attachmentUri)
                            // This path always labels the media as PDF, whatever the picked file's
                            // type.
                            data?.mediaType = MediaType.PDF
                            data?.mimeType = ListUtils2.getItemOrNull(0, attachments)?.mimeType
                            data?.setTemplateData(ListUtils2.getItemOrNull(0, attachments)?.title?.text)

                            viewModel?.sendMessage(
                                chatContentData = MediaContentData(
                                    data?.localUri ?: data?.remoteUrl ?: "",
                                    data,
                                    TextData2(data?.fileName),
                                    ListUtils2.getItemOrNull(0, attachments)?.icon
                                ),
                                message = message,
                                quickReplyActionData = null,
                                replyMessageData = repliedMessageMeta,
                                sentByUserData = null
                            )
                        }
                    }

                    // The input text and reply data were consumed by either path above, so the
                    // input is cleared afterwards.
                    chatInputSnippet.resetInput()
                }
            }
        } catch (th: Throwable) {
            throw rethrow(th)
        }
    }

    fun updateSwitchParticipant(
        participantId: Int?,
        participantName: TextData2?,
        switchName: TextData2?
    ) {
        // Client data is always replaced, even when the participant name is blank. A null or blank
        // name resets the switch data on the snippet instead of setting it.
        viewModel?.clientData = SendingMessageClientData(participantId, switchName?.text)
        if (!participantName?.text.isNullOrBlank()) {
            bottomTextSnippet?.setSwitchParticipantData(participantName)
        } else {
            bottomTextSnippet?.resetSwitchParticipantData()
        }
    }

    override fun stopPlayback() {
        with(this@ChatMainWindowFragment) {
            // This runs only while the fragment is added and its activity is neither finishing nor
            // destroyed, so the transaction and view calls never hit a dead host.
            takeIf { isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                childFragmentManager.findFragmentByTag("ChatFormFragment")?.let { fragment ->
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
                // Active media is cleared before scrolling to the bottom.
                chatWindow.activeMedia = null
                chatWindow.scrollToBottom(ChatWindowScrollMode.BETTER_SMOOTH)
            }
        }
    }

    companion object
}
