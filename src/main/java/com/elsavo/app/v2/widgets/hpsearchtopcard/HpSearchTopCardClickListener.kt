/*
 * Routes a tap to one of many handlers through a single View.OnClickListener, picking the handler
 * by the integer code given at construction. Each branch casts target and payload to the pair of
 * types it expects. It then forwards the tap to a view model, an interaction callback, a fragment,
 * a player or an activity. Several branches also send "tap" tracking events on a background
 * coroutine when AtomicInitHolder.provider is set. Some branches first check that a fragment is
 * attached and its activity is alive. Nothing is kept between clicks beyond the three constructor
 * values, so the same instance can handle repeated taps.
 */
package com.elsavo.app.v2.widgets.hpsearchtopcard

import android.view.View

import com.application.services.partner.atomic.AtomicTracker
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.widgets.hpsoa.SoaOptionHolder
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.video.CachedVideoPlayer
import com.zomato.android.zcommons.fragment.handleActionItem
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.listeners.PhotoSelectionListener
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView
import com.zomato.android.zmediakit.photos.photos.view.PhotosActivityCallback
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModelListener
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatcorekit.network.response.ActionMessageBody
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.atoms.InputChipViewHolder
import com.zomato.chatsdk.chatuikit.data.ChatIconItem
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.molecules.data.ChatInputAttachmentData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.ToastActionHost
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.interactions.BaseBookmarkInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResCardViewSwitcherHolder

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Shared click listener; actionType selects the handler, target and payload are its captured values.
class HpSearchTopCardClickListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * The casts run only when the view is tapped, so a target or payload whose type does not match
     * its actionType throws ClassCastException at that moment, not when the listener is built.
     */
    override fun onClick(v: View) {
        // Each code fixes the pair of types. For example, 9 expects an ActionMessageBody target
        // and a ChatMainWindowFragment payload, while 28 expects the card data as target and the
        // card view as payload.
        when (actionType) {
            0 -> {
                val config = target as HPSearchTopCardWidgetConfig
                // The nullable cast lets a listener built with a null payload pass a null CTA on
                // to handleAction instead of failing.
                val cta = payload as CTA?
                config.viewModel?.handleAction(cta, "action_dismiss_click")
            }
            1 -> {
                val holder = target as SoaOptionHolder
                val option = payload as SoaOption
                // The position is read at tap time, so it reflects where the holder sits in the
                // adapter now, not where it was bound. Nothing happens when the holder has no
                // adapter.
                holder.adapter?.onSoaOptionSelected(holder.absoluteAdapterPosition, "action_soa_date_select", option)
            }
            2 -> {
                val config = target as HpTextImageType2WidgetConfig
                val cta = payload as CTA?
                config.viewModel?.handleAction(cta, "PRIMARY_CTA_CLICK")
            }
            3 -> {
                val videoPlayer = target as CachedVideoPlayer
                val listener = payload as CachedVideoPlayer.VideoListener
                // Playback is stopped on the player first, then the listener is told it is paused,
                // so its state follows the player rather than running ahead of it.
                videoPlayer.player.playWhenReady = false
                listener.setPaused(true)
            }
            4 -> {
                val buttonData = target as ButtonData
                val fragment = payload as HomeListGenericHeaderFragment
                // Tap tracking happens only when AtomicInitHolder.provider is non-null. A missing trackingDataList skips
                // it silently.
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    buttonData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // The click action runs only while the fragment is attached and its activity is
                // neither finishing nor destroyed. Otherwise the tap is dropped, although tracking
                // above has already been sent.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        buttonData.clickAction?.let { fragment.handleActionItem(it) }
                    }
                }
            }
            5 -> {
                val fragment = target as GenericListingFragment
                val buttonData = payload as ButtonData
                // A null clickAction is passed through as is, and nothing happens when the
                // fragment has no view model.
                fragment.viewModel?.handleActionItemData(buttonData.clickAction)
            }
            // Code 6 deliberately does nothing on tap.
            6 -> Unit
            7 -> {
                val fragment = target as ZStoryFragmentType4
                val lockdownStoryData = payload as ZStoryType4Data
                // Haptic feedback is given before any tracking or action, so the user feels the
                // tap even when the fragment is detached.
                v.performHapticFeedback(1, 2)
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    // The tracking data comes from the fragment's current storyData, not from the
                    // payload passed in.
                    fragment.storyData?.rightIconsContainer?.tracking?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        AtomicInitHolder.provider?.let { provider ->
                            lockdownStoryData.rightIconsContainer?.tracking
                            // The provider receives the activity only after the attached-and-alive
                            // check above has passed.
                            provider.onStoryRightIconClick(activity)
                        }
                    }
                }
                // These two calls sit outside the attached check, so the video handler is released
                // and the progress animator paused on every tap, even when the icon action was
                // skipped.
                fragment.videoHandler?.release()
                fragment.progressAnimator?.pause()
            }
            8 -> {
                // A null listener means the tap does nothing: no selection is stored and the
                // activity stays open.
                val listener = target as PhotoSelectionListener?
                val itemView = payload as AlbumItemView
                if (listener != null) {
                    val selectedId = itemView.model?.id
                    // The listener must also be a PhotosViewModelListener, and the view model's
                    // navigator a PhotosActivityCallback; either mismatch throws
                    // ClassCastException.
                    val photosViewModel = (listener as PhotosViewModelListener).viewModel
                    val result = photosViewModel.result
                    // The selected id and status are written into the result before the activity
                    // is finished, so they are already set when the activity closes. A model
                    // without an id stores a null id.
                    result.selectedPhotoId = selectedId
                    result.setStatus(4)
                    (photosViewModel.navigator as PhotosActivityCallback).activity.finish()
                }
            }
            9 -> {
                val action = target as ActionMessageBody
                val fragment = payload as ChatMainWindowFragment
                // The action is serialized to JSON and tracked before it is performed, so it is
                // recorded even if performing it fails.
                AnalyticsTracker2.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatJsonUtils.toJson(action))
                // The single action is wrapped in a one-element list to match performActions.
                fragment.performActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            10 -> {
                val fragment = target as MessageFeedbackFragment
                val iconData = payload as IconData
                fragment.handleActionClick(iconData.clickAction)
            }
            11 -> {
                val holder = target as InputChipViewHolder
                val listener = payload as InputChipViewHolder.Listener?
                holder.chipData?.text?.let { text ->
                    listener?.onChipClicked(text)
                }
            }
            12 -> {
                val holder = target as ChatHeaderViewHolder
                val actionableIcon = payload as ChatIconItem
                // The anchor view is handed over through a WeakReference, which does not keep it
                // from being collected. handleViewClick runs after the interaction, whether or not
                // one is set.
                holder.interaction?.onActionableIconClicked(actionableIcon.action, WeakReference(holder.anchorView))
                ChatUiHelper.handleViewClick(v)
            }
            13 -> {
                val holder = target as LocalMediaViewHolder
                val mediaItem = payload as LocalMediaItemData
                holder.listener?.onLocalMediaItemClicked(mediaItem)
            }
            14 -> {
                val data = target as ChatInputAttachmentData
                val attachmentView = payload as ChatInputAttachmentView
                // Only the attachment item's type reaches the listener, and a missing item skips
                // the call.
                data.attachmentItem?.let { item ->
                    attachmentView.attachmentListener?.onAttachmentClicked(item.type)
                }
            }
            15 -> {
                val host = target as ToastActionHost
                val clickAction = payload as ActionItemData
                host.interaction?.handleButtonClickInteraction(clickAction)
            }
            16 -> {
                val buttonData = target as ActionSheetButtonData
                val holder = payload as ActionsBottomSheetViewHolder
                // A button without a clickAction sends no callback at all.
                buttonData.clickAction?.let { clickAction ->
                    holder.interaction?.onActionClicked(clickAction)
                }
            }
            17 -> {
                val snippet = target as ActionSnippetType3View
                val buttonData = payload as ButtonData
                // Unlike code 4, the interaction is called first and tracking is sent after it.
                // Tracking still runs when the snippet has no interaction.
                snippet.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    buttonData.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
            18 -> {
                val tagLayout = target as TagLayoutType3View
                val tagData = payload as TagLayoutItemDataType3?
                tagLayout.interaction?.onTagLayoutType3ActionClicked(tagData)
            }
            19 -> {
                val holder = target as CarouselGalleryViewHolder
                val item = payload as ZCarouselGalleryRvDataItem
                holder.interaction?.onCarouselGalleryItemClicked(item)
            }
            20 -> {
                val holder = target as ImageTextSnippetType24.ViewHolder
                val snippetData = payload as ImageTextSnippetDataType24
                holder.interaction?.onSnippetDismissed(snippetData)
            }
            21 -> {
                val snippet = target as V2ImageTextSnippetType10View
                val data = payload as V2ImageTextSnippetDataType10?
                snippet.interaction?.onBottomButtonClicked(data)
            }
            22 -> {
                val snippet = target as V2ImageTextSnippetType29View
                val data = payload as V2ImageTextSnippetDataType29?
                snippet.interaction?.onV2Type29ItemClicked(data)
            }
            23 -> {
                val headerData = target as V2ImageTextSnippetDataType45.HeaderData
                val snippet = payload as V2ImageTextSnippetType45View
                // Tracking is skipped when the header disables click tracking, but the interaction
                // below still fires in either case.
                if (!headerData.disableClickTracking()) {
                    AtomicInitHolder.provider?.let { provider ->
                        provider.getTracker()
                        headerData.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(Dispatchers.Default) {
                                AtomicTracker.trackEvents(trackingDataList, "tap", null)
                            }
                        }
                    }
                }
                // The callback receives the snippet's current data, not the header data held in
                // target.
                snippet.interaction?.onZV2ImageTextSnippetType45Clicked(snippet.currentData)
            }
            24 -> {
                val holder = target as V2ImageTextSnippetType68Holder
                val data = payload as V2ImageTextSnippetType68Data
                // The interaction is called before tracking, and the tracking data comes from the
                // holder's trackingItem, not from the clicked data.
                holder.interaction?.v2ImageTextSnippetType68Clicked(data)
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    holder.trackingItem?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
            }
            25 -> {
                val snippet = target as V3ImageTextSnippetType37View
                val interaction = payload as V3ImageTextSnippetType37View.Interaction?
                val data = snippet.currentData
                if (data != null && interaction != null) {
                    interaction.onZV3ImageTextSnippetType37Click(data)
                }
            }
            26 -> {
                val data = target as MultiLineTextSnippetDataType6
                val snippet = payload as MultiLineTextSnippetType6View
                AtomicInitHolder.provider?.let { provider ->
                    provider.getTracker()
                    // Tracking is sent with the toggle state as it was before this tap flips it.
                    data.midContainer?.tracking?.trackingDataList?.let { trackingDataList ->
                        GlobalScope.launch(Dispatchers.Default) {
                            AtomicTracker.trackEvents(trackingDataList, "tap", null)
                        }
                    }
                }
                // Flip the toggle state between 0 and 1 when it is set
                val container = data.midContainer
                // Traced: a state of 0 becomes 1, a state of 1 becomes 0, and any other non-zero
                // value such as 3 also becomes 0. A null container or a null state is left
                // untouched.
                if (container != null) {
                    val currentState = container.toggleState
                    if (currentState != null) {
                        container.toggleState = if (currentState.toInt() == 0) 1 else 0
                    }
                }
                // The snippet is re-rendered with the changed data, so the flipped state appears
                // right away.
                snippet.updateData(data, true)
            }
            27 -> {
                val host = target as ResCardHelper.RestaurantCardHost
                // The safe cast means an interaction that is not a BaseBookmarkInteraction, or is
                // null, ignores the tap without an error.
                val buttonData = payload as ButtonData
                (host.interaction as? BaseBookmarkInteraction)?.onActionItem1Clicked(buttonData.clickAction)
            }
            28 -> {
                val data = target as V2RestaurantCardDataType8
                val card = payload as V2RestaurantCardType8View
                v.performHapticFeedback(1, 2)
                // Tracking happens only when a provider and tracker exist, and it receives the
                // story data, which the code reads without a null check.
                AtomicInitHolder.provider?.getTracker()?.trackClick(data.storyData)
                // The story's click action goes to the card interaction even when tracking was
                // skipped.
                card.interaction?.onV2ResCardType8StoryOpenClicked(data.storyData.clickAction)
            }
            else -> {
                // Every code not listed above, including any negative value or any value above 28,
                // lands here and must carry these two types.
                val holder = target as ResCardViewSwitcherHolder
                val container = payload as ResBottomContainer
                // The container's click action is fired with a null second argument, and nothing
                // happens when the holder has no action handler.
                holder.actionHandler?.fireAction(container.clickAction, null)
            }
        }
    }
}
