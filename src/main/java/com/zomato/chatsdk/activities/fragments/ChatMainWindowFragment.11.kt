package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.zomato.chatsdk.activities.AttachmentSource
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatNavigationTarget
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.fragments.base.ImageViewerConfig
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ChatAlertData
import com.zomato.chatsdk.chatcorekit.network.response.ChatAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatBotActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatFileData
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatLinkActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageTextData
import com.zomato.chatsdk.chatcorekit.network.response.ChatNavigationData
import com.zomato.chatsdk.chatcorekit.network.response.ChatOptionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.response.ChatTextItemData
import com.zomato.chatsdk.chatcorekit.network.response.ChatVisibilityData
import com.zomato.chatsdk.chatcorekit.network.response.ChatWindowState
import com.zomato.chatsdk.chatcorekit.network.response.ChatZiaData
import com.zomato.chatsdk.chatcorekit.network.response.CallActionData
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatMessageMeta
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.curator.ChatAudioFactory
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.helpers.ChatActionHelper
import com.zomato.chatsdk.utils.helpers.ChatActionRouter
import com.zomato.chatsdk.utils.helpers.DismissListener
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChatMainWindowFragment : ImagePreviewBaseFragment(), MqttSubscriber,
    ChatHeaderViewHolder.ViewHolderActionListener, MediaPlaybackControl,
    ViewModelListener {

    companion object

    var bottomTextSnippet: BottomTextSnippet? = null
    /**
     * Read only in the bot-session Zia branch. Reading it before assignment throws, and that
     * exception is caught and logged by performActions.
     */
    lateinit var chatWindow: ChatWindow
    /**
     * While null, every listener callback from performActions is dropped.
     */
    var listener: ChatWindowListener? = null
    var senderType: ChatSessionType? = null
    /**
     * While null, every view-model action in performActions is a no-op.
     */
    var viewModel: ChatSDKMainActivityVM? = null

    /**
     * Dispatches each action by the runtime type of its actionData, and only the first matching
     * branch runs. The try wraps the whole loop, so an exception in one action is logged and every
     * action after it in the list is skipped.
     */
    fun performActions(actions: List<ActionItemData>, actionOrigin: ActionOrigin) {
        // Logged before any handling, as the comma-joined action types; an empty list logs an
        // empty string and then does nothing.
        AnalyticsTracker2.trackEvent("PERFORM_ACTIONS_RECEIVED", actions.map { it.actionType }.joinToString(), null, null)
        try {
            for (action in actions) {
                val actionData = action.actionData

                when {
                    actionData is ChatActionContent -> {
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
                        // Falls back to the shared fallback text when the action carries no bottom
                        // text.
                        bottomTextSnippet?.setBottomText(
                            TextDataFactory.create(
                                type = 10,
                                textData = actionData.bottomText ?: ChatConstants.fallbackBottomTextData?.bottomText,
                                textColorRes = R.color.sushi_grey_600,
                                textAlignment = "center"
                            )
                        )
                        // Only the exact value "hidden" hides the input box; null or any other
                        // value shows it.
                        setInputBoxVisible(actionData.visibility != "hidden")
                    }
                    actionData is ChatLinkActionData -> {
                        bindTopInfoBanner(actionData)
                    }
                    actionData is CallActionData -> {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // The number is parsed as given, so it must already be a full URI.
                        // ACTION_DIAL only opens the dialer and does not place the call.
                        intent.data = Uri.parse(actionData.phoneNumber)
                        startActivity(intent)
                    }
                    actionData is ChatFileData -> {
                        ChatActionRouter.handleFileAction(this, actionData)
                    }
                    actionData is ChatZiaData -> {
                        listener?.onSendZiaResponse(
                            actionData,
                            if (senderType == ChatSessionType.bot)
                                chatWindow.getLastZiaMessageQuestionId()
                            else null,
                            getMainActivityInitId()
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
                            // Skips only this action; the remaining actions in the list are still
                            // processed.
                            continue
                        }

                        // The action type picks the send path. Types other than these three are
                        // ignored without logging.
                        when (action.actionType) {
                            "location" -> {
                                // A null text is sent as an empty payload rather than dropped.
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
                                // Unlike location and audio, a null text sends nothing.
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
                        AlertDialogUtils.showAlertDialog(actionData, context, ChatAlertHandler(actionData, this))
                    }
                    actionData is ChatPopupMenuData -> {
                        showPopupMenu(actionData)
                    }
                    actionData is ChatItemActionData -> {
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
                                // Otherwise an action with unmatched data is dropped without
                                // logging.
                                ChatActionHelper.handleAction(it, action, it)
                            }
                    }
                }
            }
        } catch (e: Exception) {
            AnalyticsTracker2.logException(e, true)
        }
    }

    /**
     * Host callbacks through which this fragment hands user input and window events back to its
     * owner.
     */
    interface ChatWindowListener : DismissListener {
        fun onRefresh()

        fun onScrollToBottom()

        fun onAttachmentSelected(source: AttachmentSource?)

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

        /**
         * The payload is an empty string when the action text was null.
         */
        fun onAudioSelected(
            params: AudioInputBottomSheetChatSDKFragment.AudioInputParams,
            payload: String,
            additionalData: ChatMessageMeta?,
            snippetId: Int?
        )

        fun onLayoutChanged(height: Int)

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

        /**
         * The payload is an empty string when the action text was null.
         */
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

        /**
         * lastMessageId is null for non-bot sessions. cuuid is the main activity init id.
         */
        fun onSendZiaResponse(
            ziaData: ChatZiaData,
            lastMessageId: String?,
            cuuid: String
        )

        fun onNavigate(destination: ChatNavigationTarget?)
    }
}
