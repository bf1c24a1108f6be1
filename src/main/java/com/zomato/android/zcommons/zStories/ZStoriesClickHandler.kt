/*
 * Routes a view click to one of many behaviours chosen by an integer kind, so one listener class
 * serves story fragments, camera and media views, chat SDK screens and snippets, and UI-library
 * widgets. The constructor pairs a target object with its kind. On each click, onClick casts
 * target to the type that kind expects and then reads its fields, calls its listeners or changes
 * its state. No state is kept between clicks beyond target and kind, and each click runs exactly
 * one branch.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import android.webkit.URLUtil
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.android.zmediakit.photos.photos.view.PhotoItemView
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackDialogListener
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.AddAttachmentHideCallback
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.chatuikit.molecules.RefreshStateView
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSDKViewHolderBase
import com.zomato.chatsdk.chatuikit.snippets.BottomTextSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKActionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSelectableSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKSnippetView
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKTabsSnippet
import com.zomato.chatsdk.chatuikit.snippets.DownloadableDocumentSnippet
import com.zomato.chatsdk.chatuikit.snippets.FeedbackSnippetView
import com.zomato.chatsdk.chatuikit.snippets.RatingFeedbackSnippetView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.lib.atom.RightNavTabsView
import com.zomato.ui.lib.molecules.BottomShadowSnippetItem
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData

/**
 * Shared click listener; [kind] selects which click handling runs on [target].
 */
class ZStoriesClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch casts target without a check, so a kind paired with the wrong target type throws
     * ClassCastException; any kind other than 0 to 28 reaches the final AccordionSnippetType7
     * branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val frag = target as ZStoryFragmentType2
                // A finished story turns the tap into a story click for the current story and
                // skips the pause below.
                if (frag.isCompleted) {
                    frag.storyListener?.onStoryClicked(frag.currentStory)
                    return
                }
                // Otherwise the tap pauses playback: both flags are set and the progress animator,
                // if any, is cancelled.
                frag.isPausedByUser = true
                frag.isAnimating = false
                frag.progressAnimator?.cancel()
            }
            1 -> {
                val activity = target as CameraActivity
                val cameraActivityViewmodel = activity.modal
                // postValue hands the switch to the main thread, so observers see VIDEO on a later
                // frame rather than during this click.
                cameraActivityViewmodel?.cameraModeLive?.postValue(CameraMode.VIDEO)
            }
            2 -> {
                val view = target as PhotoItemView
                view.photo?.let {
                    view.listener.onPhotoSelected(it)
                }
            }
            3 -> {
                val vh = target as VideoViewHelper
                val player = vh.viewModel.player
                // Toggles mute: only a volume of exactly 0.0f is raised to 100f, and every other
                // value goes to 0.0f; a null player fails the equality check, and the else branch
                // then does nothing.
                if (player?.volume == 0.0f) {
                    player?.volume = 100f
                } else {
                    player?.volume = 0.0f
                }
            }
            4 -> {
                val activity = target as CallbackActivity
                AnalyticsTracker2.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                val builder = ChatSDKDialogFragment.Builder(activity)
                val alertData = activity.alertData
                // With no alertData, every dialog field is null and the dialog is non-blocking.
                builder.dialogData = ChatSDKDialogViewData(
                    alertData?.getImage(), alertData?.getTitle(), null,
                    alertData?.getPositiveAction(), alertData?.getNeutralAction(),
                    alertData?.isBlocking() ?: false
                )
                builder.interaction = CallbackDialogListener(activity)
                builder.show()
            }
            5 -> {
                val activity = target as ChatSdkShareLocationActivity
                activity.onBackPressed()
                ChatFragmentHelper.hideKeyboard(activity, activity)
                AnalyticsTracker2.trackEvent("LOCATION_ON_BACK_PRESSED")
            }
            6 -> {
                ExpandedImageActivity.handleCloseClick(target as ExpandedImageActivity)
            }
            7 -> {
                val activity = target as FeedbackActivity
                activity.onBackPressed()
            }
            8 -> {
                val textInputBottomSheetChatSDKFragment = target as TextInputBottomSheetChatSDKFragment
                val callback = textInputBottomSheetChatSDKFragment.callback
                // Input is submitted only when a callback exists; the text is trimmed, so "  hi "
                // is stored as "hi", and a null inputData is still passed on.
                if (callback != null) {
                    val inputData = textInputBottomSheetChatSDKFragment.inputData
                    inputData?.let {
                        it.inputText = textInputBottomSheetChatSDKFragment.editText?.text?.trim()?.toString()
                    }
                    callback.onInputSubmitted(inputData)
                }
                textInputBottomSheetChatSDKFragment.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ChatFragmentHelper.hideKeyboard(activity, textInputBottomSheetChatSDKFragment.requireView())
                    }
                }
                textInputBottomSheetChatSDKFragment.dismiss()
            }
            9 -> {
                val fragment = target as AddAttachmentFragment
                fragment.setCallback(AddAttachmentHideCallback(fragment))
            }
            10 -> {
                val itemSelectionV2Fragment = target as ItemSelectionV2Fragment
                AnalyticsTracker2.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
                ChatFragmentHelper.closeFragment(itemSelectionV2Fragment)
            }
            11 -> {
                val chatSdkDialogFragment = target as ChatSDKDialogFragment
                chatSdkDialogFragment.interaction?.onDialogButtonClicked(chatSdkDialogFragment)
            }
            12 -> {
                val agentDetailsView = target as AgentDetailsView
                agentDetailsView.interaction?.onClose()
            }
            13 -> {
                val refresh = target as RefreshStateView
                refresh.refresh()
            }
            14 -> {
                val chatSdkViewHolderBase = target as ChatSDKViewHolderBase
                // Any playing audio is paused before the click is forwarded, and the click is
                // dropped when itemData is null.
                chatSdkViewHolderBase.audioPlayer?.pause()
                chatSdkViewHolderBase.itemData?.let { data ->
                    chatSdkViewHolderBase.clickListener?.onItemClicked(data)
                }
            }
            15 -> {
                val viewHolder = target as ChatHeaderViewHolder
                viewHolder.listener?.onHeaderClicked()
            }
            16 -> {
                val snippet = target as ChatSDKSnippetView
                snippet.interaction?.onSnippetClicked()
            }
            17 -> {
                val ogSnippetData = target as ChatSDKSelectableSnippet
                // No selection is reported while currentData is null.
                val item = ogSnippetData.currentData ?: return
                ogSnippetData.interaction?.onItemSelected(item)
            }
            18 -> {
                val interaction = target as BottomTextSnippet
                interaction.listener?.onBottomTextClicked()
            }
            19 -> {
                val bar = target as ChatInputAttachmentView
                bar.attachmentListener?.onAttachmentClicked(null)
            }
            20 -> {
                val downloadableDocumentSnippet = target as DownloadableDocumentSnippet
                val data = downloadableDocumentSnippet.documentData
                // A click during a download is ignored, and a missing document id or interaction
                // also ends the handling.
                if (data?.isDownloading == true) {
                    return
                }
                val documentId = data?.documentId ?: return
                val downloadableDocInteraction = downloadableDocumentSnippet.interaction ?: return
                // With no downloaded file the document is fetched; when a file exists, it is
                // opened at the end instead.
                if (downloadableDocInteraction.getDownloadedFile(documentId) == null) {
                    val snippetData = downloadableDocumentSnippet.documentData
                    // A non-network URL, including null, shows the snippet's error text instead of
                    // downloading, or shows nothing when that text is null.
                    if (!URLUtil.isNetworkUrl(snippetData?.url)) {
                        downloadableDocInteraction.showError(documentId, snippetData?.errorText?.text ?: return)
                        return
                    }
                    // The data flag and the view are marked as downloading before the request
                    // starts, and that flag is what makes the first check ignore repeated taps.
                    snippetData?.isDownloading = true
                    downloadableDocumentSnippet.setDownloading(true)
                    snippetData?.let {
                        val fileName = it.fileName
                        val url = it.url
                        downloadableDocInteraction.downloadDocument(fileName, url, it.documentId)
                    }
                    return
                }
                downloadableDocInteraction.openDocument(documentId)
            }
            21 -> {
                val view = target as FeedbackSnippetView
                view.feedbackData?.let { data ->
                    view.interaction?.onFeedbackClicked(data)
                }
            }
            22 -> {
                val sdkTabCoinsSnippet = target as ChatSDKTabsSnippet
                sdkTabCoinsSnippet.getInteraction()?.onSnippetClicked(sdkTabCoinsSnippet.snippetData)
            }
            23 -> {
                val ratingFeedbackSnippetView = target as RatingFeedbackSnippetView
                ratingFeedbackSnippetView.ratingData?.let {
                    // No rating is submitted without both ratingData and an interaction; the
                    // selected rating is passed as it stands, along with the data's click action.
                    val interaction = ratingFeedbackSnippetView.interaction ?: return
                    val selectedRatingData = ratingFeedbackSnippetView.selectedRating
                    val clickAction = it.clickAction
                    interaction.onRatingSubmitted(selectedRatingData, it, clickAction)
                }
            }
            24 -> {
                val widget = target as ChatSDKActionSnippet
                val interaction = widget.interaction ?: return
                interaction.onActionClicked(widget.actionData)
            }
            25 -> {
                target as VSearchBar
            }
            26 -> {
                val isV3CartImplMigrationEnabled = target as ZStepperV3
                // At or past maxCount the tap reports the limit instead of increasing; for
                // example, count 5 with maxCount 5 calls onMaxQuantityAdded.
                if (isV3CartImplMigrationEnabled.count >= isV3CartImplMigrationEnabled.maxCount) {
                    isV3CartImplMigrationEnabled.listener?.onMaxQuantityAdded()
                } else {
                    isV3CartImplMigrationEnabled.listener?.onIncrease()
                }
            }
            27 -> {
                val radioRightNavTabsType7 = target as RightNavTabsView
                val tabsData = radioRightNavTabsType7.tabsData
                // The right text action fires only when the tabs list, the item at selectedIndex,
                // its button data and its click action are all present.
                if (tabsData != null) {
                    val list = tabsData.tabs
                    if (list != null) {
                        val element = ListUtils.getItemSafely(tabsData.selectedIndex, list) as TabRendererData?
                        val buttonData = element?.buttonData
                        val clickActionData = buttonData?.clickAction
                        if (clickActionData != null) {
                            radioRightNavTabsType7.interaction?.onRightTextTapped(clickActionData)
                        }
                    }
                }
            }
            28 -> {
                val organismBottomShadowSnippetItem = target as BottomShadowSnippetItem
                val interaction = organismBottomShadowSnippetItem.interaction
                if (interaction != null) {
                    interaction.onItemClicked(organismBottomShadowSnippetItem.itemData)
                }
            }
            else -> {
                val holder = target as AccordionSnippetType7
                val listener = holder.data
                // The expanded flag is flipped first, so the listener receives data already in its
                // new state, and a null data is still passed on.
                if (listener != null) {
                    listener.isExpanded = !listener.isExpanded
                }
                holder.listener?.handleAccordionSnippetType7Tap(listener)
                // After the refresh, the view is re-enabled and its expanded state is set from the
                // toggled data, falling back to collapsed when data is null.
                holder.refreshState()
                holder.setEnabledState(true)
                val type7Data = holder.data
                holder.updateExpandedState(type7Data?.isExpanded ?: false)
            }
        }
    }
}
