package com.zomato.chatsdk.activities.fragments

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.application.services.partner.R
import com.zomato.chatsdk.activities.ChatIdentifierData
import com.zomato.chatsdk.activities.ChatNavigationTarget
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.ChatFormState
import com.zomato.chatsdk.activities.helpers.MediaPlaybackControl
import com.zomato.chatsdk.chatcorekit.network.response.ChatAttachmentData
import com.zomato.chatsdk.chatcorekit.network.response.ChatItemActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatNavigationData
import com.zomato.chatsdk.chatcorekit.network.response.ChatOptionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuData
import com.zomato.chatsdk.chatcorekit.network.response.ChatPromptData
import com.zomato.chatsdk.chatcorekit.network.response.MessageClientIdActionItemData
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ChatSDKActionData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.viewmodels.ViewModelListener
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.utils.toTextSize
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.math.ceil
import kotlin.math.min

class ChatMainWindowFragment : ImagePreviewBaseFragment(),
    MqttSubscriber,
    ChatHeaderViewHolder.ViewHolderActionListener,
    MediaPlaybackControl,
    ViewModelListener {

    var listener: ChatWindowListener? = null
    var viewModel: ChatSDKMainActivityVM? = null
    var formHelper: ChatFormState? = null
    var chatFormVisible: Boolean = false
    var bottomTextSnippet: BottomTextSnippet? = null
    lateinit var chatWindow: ChatWindow
    lateinit var quickPills: QuickPillsSnippet

    var promptData: ChatPromptData? = null

    fun showImagePreview(promptData: ChatPromptData) {
        this.promptData = promptData

        // Missing limits default to a single item.
        val maxImages = promptData.maxImages ?: 1
        val maxSelection = promptData.maxSelection ?: 1
        // Only a source of exactly "gallery" opens the gallery. Any other value, including null,
        // opens the camera, which ignores maxImages.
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

            openCamera(
                maxSelection,
                config = imageCompressConfig,
                areMultipleEditsAllowedOrAtAll = imageCaptionViewType,
                minEditDuration = minEdit,
                maxEditDuration = maxEdit
            )
        }
    }

    fun handleSnippetEvent(
        data: ChatItemActionData,
        compositeId: String?
    ) {
        if (compositeId == "input_selection_sheet") {
            // Input is disabled for every selection-sheet event, including the one that hides the
            // form.
            formHelper?.isInputEnabled = false
            chatFormVisible = data.visibility == "visible"
            if (chatFormVisible) {
                // A repeat event for the selection already shown is ignored, so the form is not
                // opened twice.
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

    fun updateRadioSelection(data: MessageClientIdActionItemData?) {
        updateSwitchParticipant(
            data?.messageClientId,
            data?.title,
            data?.subtitle
        )
        // The participant is updated before this check. Radio state is only synced when a current
        // messageClientId exists.
        viewModel?.clientData?.messageClientId ?: return

        val existingItems =
            ((viewModel?.pendingMessage?.actionItem?.actionData as? ChatAttachmentData)?.snippets)
                ?.firstOrNull {
                    it.id == data?.snippetId
                }?.snippetData

        (existingItems as? SnippetItemListResponse)?.itemList
            ?.filterIsInstance<RadioButton3Data>()
            ?.forEach { item ->
                (item.clickAction?.actionData as? MessageClientIdActionItemData)?.let {
                    // Exactly the radios whose messageClientId matches the current client are
                    // marked selected; all others are cleared.
                    item.setDefaultSelected(it.messageClientId == viewModel?.clientData?.messageClientId)
                }
            }
    }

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
        quickPills.adapter.apply {
            clearItems()
            quickPills.recycler.u0(0)
            // True only when alignToGrid is explicitly false. A null alignToGrid still takes the
            // grid-snapping branch.
            val recursionCount = item.alignToGrid == false
            var lineCount = quickPills.pillMaxLines
            if (item.maxLines != null) {
                lineCount = item.maxLines!!
            }
            var maxLines = 1
            pills.forEach { item ->
                val view =
                    ZButton(quickPills.context)
                item.buttonData.apply {
                    // Buttons without a type are drawn as outline.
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
                        // Grid pills are capped at 30% of the screen width. Free-width pills below
                        // may reach 90%.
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
                        // Pill widths round up to whole blocks so they line up on a grid. On a
                        // 1080 px screen a block is about 127 px, so a pill measuring 200 px with
                        // an 8 px margin (208 px) becomes 2 blocks, 254 px.
                        item.width = (ceil(((view.measuredWidth + margin) / block)) * block).toInt()
                        view.width = item.width
                        // Measure again after the width is fixed, so the line count read below
                        // reflects the snapped width.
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
            // Every pill gets the same line count: the tallest pill's count, capped by maxLines or
            // pillMaxLines. With a cap of 2 and a tallest pill of 3 lines, all pills use 2.
            val maxLineCount = min(lineCount, maxLines)
            pills.forEach {
                it.lineCount = maxLineCount
            }
            addItems(items.size, pills)
        }
        setQuickPillsVisible(true)
    }

    fun resendFailedMessages(item: UploadItem) {
        // Items that should not be shown are neither tracked nor resent.
        if (!shouldShowChatItem(item)) return
        val eventId = item.messageId
        AnalyticsTracker2.trackEvent(
            "CLICKED_RESEND_FAILED_MESSAGES",
            data = eventId
        )

        if (item.sender.type == SenderType.ZIA_SENDER) {
            if (item.linkData?.isResendable == true) {
                // just resend current failed message
                dispatchChatItem(item)
            } else {
                // resend the failed resendable messages linked to this one, then this message
                chatWindow
                    .getMessagesFor(item.linkData?.url)
                    ?.forEach {
                        // Only linked messages that are both resendable and FAILED are
                        // redispatched. Pending or delivered ones are left alone.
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

    fun updateFailedMessagesState(failedCount: Int? = null) {
        val maxFailedCount = ChatConstants.defaultFailedConfig?.failedMessageLimit ?: 5
        // A caller-supplied count takes precedence over counting failed messages in the window.
        val failedMessagesCount =
            failedCount
                ?: chatWindow.getFailedMessages().size
        // The bottom text shows only while failures stay below the limit, which defaults to 5, and
        // resend is not disabled. With 5 failures and the default limit it is hidden. A missing
        // session config counts as resend allowed.
        val bottomText = failedMessagesCount < maxFailedCount &&
            viewModel?.chatSummaryState?.value?.sessionConfig?.isResendDisabled != true
        bottomTextSnippet?.updateVisibility(bottomText, true)
    }

    fun showPopupMenu(data: ChatPopupMenuData?) {
        (data?.anchorViewRef?.get() as? View)?.let { view ->
            (if (isAdded) this else null)?.activity?.let {
                // A popup must not be shown on an activity that is finishing or destroyed.
                if (it.isDestroyed || it.isFinishing) return

                val popupMenu =
                    PopupMenu(context, view, Gravity.TOP or Gravity.END)
                // Each menu item's id is its index in data.items.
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

    fun handleTextInputActions(item: ChatNavigationData) {
        val label = item.labels
        val target = listener
        val success =
            if (label != null && target != null) {
                // Without a last question id, the identifier carries an empty string. Its
                // timestamp is always 0.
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
        // An event is tracked whenever the actions cannot be shown, which happens when labels are
        // null or no listener is attached.
        if (!success) {
            AnalyticsTracker2.trackEvent(
                "TEXT_INPUT_ACTION_LABEL_EMPTY"
            )
        }
    }

    companion object {

    }
}
