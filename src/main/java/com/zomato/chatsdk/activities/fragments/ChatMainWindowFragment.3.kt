package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.application.services.partner.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.ChatBotActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatLinkActionData
import com.zomato.chatsdk.chatcorekit.network.response.SendResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ChatCardActionData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerData
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerData
import com.zomato.chatsdk.chatuikit.snippets.TopInfoBannerSnippet
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.TicketUpdate
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.utils.FileUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    MqttSubscriber, ChatHeaderViewHolder.ViewHolderActionListener,
    MediaPlaybackControl,
    ViewModelListener {

    companion object

    private var viewModel: ChatSDKMainActivityVM? = null
    private lateinit var topInfoBanner: TopInfoBannerSnippet
    private lateinit var bottomActionBanner: BottomActionBannerSnippet

    internal lateinit var appBarLayout: AppBarLayout
    internal lateinit var appbarLayoutToolBar: Toolbar

    private lateinit var chatTitleView: ZTextView

    private lateinit var inputLayout: FrameLayout

    /**
     * Null actions still call setActionableBannerVisible with showActions true but hide the
     * banner, and log the empty case.
     */
    fun bindBottomActionBanner(actionData: ChatBotActionData) {
        actionData.actions?.let {
            bottomActionBanner.setInteraction(object : BottomActionBannerSnippet.InteractionListener {
                override fun onAction(data: Any?) {
                    // Payloads that are not an ActionMessageBody are ignored.
                    val actionMessageBody = data as? ActionMessageBody ?: return
                    performActions(listOf(actionMessageBody), ActionOrigin.TOAST_ACTION)
                }
            })
            bottomActionBanner.setData(BottomActionBannerData(
                buttons = it,
                description = ChatCardActionData(
                    primaryText = ListUtils2.getOrNull(0, actionData.actionItems)?.title,
                    secondaryText = ListUtils2.getOrNull(0, actionData.actionItems)?.subtitle
                )
            ))
            setActionableBannerVisible(showBanner = true, showActions = true)
        } ?: run {
            AnalyticsTracker2.trackEvent("TOAST_ACTION_LABEL_EMPTY")
            setActionableBannerVisible(showBanner = false, showActions = true)
        }
    }


    override fun onIdReceived(id: Long) {
    }


    fun bindTopInfoBanner(linkData: ChatLinkActionData) {
        // The "hidden" status wins even when a title is present.
        if (linkData.status == "hidden") {
            setTopInfoBannerVisible(visible = false)
            return
        }

        // A banner without a title is hidden and logged; a null bannerId is sent as the string
        // "null".
        if (linkData.title == null) {
            AnalyticsTracker2.trackEventWithParams("TOP_INFO_BANNER_NO_TITLE", mapOf(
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

    fun refreshChatState() {
        // Clears the send banner, which takes no data.
        viewModel?.updateSendBanner(false, null)
    }

    fun showBubbleOptions(chatBubble: UploadItem) {
        // A bubble carrying alertData gets that alert instead of the resend dialog.
        if (chatBubble.alertData != null) {
            // user is trying to perform some action on the bubble
            AnalyticsTracker2.trackEvent("CLICKED_BUBBLE_LEFT_ICON", chatBubble.messageId)
            AlertUtils.showAlert(chatBubble.alertData, context, BubbleClickAction(chatBubble))
            return
        }
        // user is trying to resend the unsent message
        AnalyticsTracker2.trackEvent("CLICKED_RETRY_FAILED_MESSAGES", chatBubble.messageId)
        // Decides the button label before the dialog is built: "okay" when the bubble should not
        // be shown, "resend" otherwise.
        val shouldShowOkayButton = !shouldShowChatItem(chatBubble)
        // Without a context no dialog appears, although the retry click has already been tracked.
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
            setText(resources.getString(
                if (shouldShowOkayButton) {
                    R.string.chat_sdk_okay
                } else {
                    R.string.chat_sdk_resend_dialog_positive_button
                }
            ))
            setColor(ChatSDKInit.getButtonColor())
        }
        resendButton.setButtonData(resendLabel)
        resendButton.setOnClickListener {
            dialog.dismiss()
            // Checked again at click time rather than reusing shouldShowOkayButton, so the "okay"
            // variant only dismisses. A null interactive item or group also ends here without
            // resending.
            if (!shouldShowChatItem(chatBubble)) return@setOnClickListener
            resendMessage(
                interactiveItem = chatBubble.interactiveItem ?: return@setOnClickListener,
                interactiveGroup = chatBubble.interactiveGroup ?: return@setOnClickListener,
                isInvisibleMessage = chatBubble.isInvisibleMessage()
            )
        }
        val deleteButton: ZButton = dialog.findViewById(R.id.resend_dialog_delete_button)
        val deleteLabel = ButtonData().apply {
            setText(resources.getString(R.string.chat_sdk_resend_dialog_negative_button))
            setColor(ChatSDKInit.getButtonColor())
        }
        deleteButton.setButtonData(deleteLabel)
        deleteButton.setOnClickListener {
            // Delete first, then clear the send banner, so the banner state reflects the removed
            // bubble.
            chatBubble.deleteBubble()
            refreshChatState()
            dialog.dismiss()
        }
        // Zia bubbles that carry a link URL can only be resent or dismissed, never deleted.
        if (chatBubble.senderInfo.senderType == SenderType.ZIA_SENDER &&
            chatBubble.chatLinkData?.url != null) {
            deleteButton.visibility = View.GONE
        }
        dialog.show()
    }

    fun resendMessage(
        interactiveItem: ZiaInteractiveItem,
        interactiveGroup: ZiaInteractiveGroup,
        isInvisibleMessage: Boolean
    ) {
        // The group's messageText is passed as the message id; without it nothing is resent.
        val msgId = interactiveGroup.messageText ?: return
        val senderId = ChatFragmentUtils.getCurrentUserId()
        viewModel?.sendInteractiveMessage(
            interactiveItem,
            interactiveGroup,
            senderId,
            msgId,
            interactiveGroup.timestamp,
            isInvisibleMessage,
            null,
            null,
        )
    }

    fun openExpandedImage(imageView: View?, imageUrl: String, transitionName: String) {
        val activity = activity ?: return
        // Starting an activity from a finishing or destroyed host is skipped.
        if (activity.isFinishing || activity.isDestroyed) return

        val intent = Intent(activity, ExpandedImageActivity::class.java)
        intent.putExtra("image_path", imageUrl)
        intent.putExtra("transition_name", transitionName)

        val sharedElementList = ArrayList<Pair<View?, String?>>()
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(imageView, imageView?.transitionName))

        // Status bar and navigation bar backgrounds join the shared elements
        val navigationBar = activity.findViewById<View>(Window.ID_ANDROID_NAVIGATION_BAR_BACKGROUND)
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))

        val statusBar = activity.findViewById<View>(Window.ID_ANDROID_STATUS_BAR_BACKGROUND)
        // The literal matches the platform's status bar background transition name.
        ChatFragmentHelper.addSharedElement(sharedElementList, Pair(statusBar, "android:status:background"))

        // Views without a transitionName fall back to their id as a string, e.g. "2131362001",
        // which only matches if the target uses the same name.
        if (inputLayout.visibility == View.VISIBLE) ChatFragmentHelper.addSharedElement(sharedElementList, Pair(inputLayout, inputLayout.transitionName ?: inputLayout.id.toString()))

        // The app bar is shared only when both it and its toolbar are visible.
        if (appBarLayout.visibility == View.VISIBLE && appbarLayoutToolBar.visibility == View.VISIBLE) ChatFragmentHelper.addSharedElement(sharedElementList, Pair(appBarLayout, appBarLayout.transitionName ?: appBarLayout.id.toString()))

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity, *sharedElementList.toTypedArray())
        activity.startActivity(intent, options.toBundle())
    }

    fun openPdfFile(key: String) {
        // A detached fragment must not open the viewer even if an activity reference is still
        // reachable.
        if (!isAdded) return

        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return

        AnalyticsTracker2.trackEventWithParams("PDF_VIEW_REQUESTED", mapOf(
            "fileName" to key
        ))

        ChatActionRouter.openPdf(
            context = activity,
            pdfUri = FileUtils.getFileUri(key)
        )
    }

    override fun onTicketUpdated(ticket: TicketUpdate) {
        // A missing PDF name becomes an empty string, while the URL, meta and size stay null.
        viewModel?.sendPdfMessage(
            sender = ticket.sender,
            fileName = ticket.pdfInfo?.name ?: "",
            boxId = ticket.pdfInfo?.url,
            pdfMeta = ticket.pdfInfo?.meta,
            pdfSize = ticket.pdfInfo?.size
        )
    }

    /**
     * The session and the error are read independently, so a response can both start a session and
     * show a toast. An error message always wins over the retry toast; a null response or
     * error-free response shows the retry toast only when showRetryToast is set.
     */
    fun handleSendResponse(response: SendResponse?, showRetryToast: Boolean) {
        response?.data?.let {
            val topic = it.session
            if (topic != null ) {
                viewModel?.processSession(topic)
            }
        }
        response?.error?.errorMessage?.let { errorMessage ->
            ChatFragmentHelper.showToast(this@ChatMainWindowFragment, errorMessage)
        } ?: run {
            if (showRetryToast) {
                ChatFragmentHelper.showToast(this@ChatMainWindowFragment, ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_retry_toast))
            }
        }

    }
}
