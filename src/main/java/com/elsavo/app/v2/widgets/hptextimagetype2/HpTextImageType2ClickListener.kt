package com.elsavo.app.v2.widgets.hptextimagetype2

import com.application.services.partner.atomic.sendTrackingEvents
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.video.CachedVideoPlayer
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderData
import com.zomato.android.zcommons.aerobar.offline.OfflineOrderViewHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationView
import com.zomato.android.zcommons.rating.RatingSnippetView
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.model.PickerSource
import com.zomato.android.zmediakit.photos.photos.model.VideoMediaItem
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaItemView
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoItemViewModel
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaItemCallback
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKSelectionData
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitViewUtils
import com.zomato.chatsdk.chatuikit.molecules.data.ChatInputIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.chatsdk.utils.ChatDialogUtils
import com.zomato.chatsdk.utils.ClickAnimationHelper
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3ViewData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.ActionButtonSnippet
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3Snippet
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.init.providers.UiLibProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10ItemView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetType41View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetType10View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// One click listener shared by several snippets; [type] selects the handler, [target] and [payload] are its captured values.
class HpTextImageType2ClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {
    /**
     * Each type expects a fixed pair of target and payload classes, and a mismatched pair throws
     * ClassCastException at the cast.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val config = target as HpTextImageType2WidgetConfig
                val cta = payload as CTA
                // The "RIGHT_CTA_CLICK_2" tag is passed with the CTA. Without a view model the
                // click does nothing.
                config.viewModel?.handleAction(cta, "RIGHT_CTA_CLICK_2")
            }

            1 -> {
                val videoPlayer = target as CachedVideoPlayer
                val listener = payload as CachedVideoPlayer.VideoListener
                // Playback resumes as soon as the player is ready, and the listener is told it is
                // no longer paused so its state matches.
                videoPlayer.player.playWhenReady = true
                listener.setPaused(false)
            }

            2 -> {
                val item = target as OfflineOrderData
                val holder = payload as OfflineOrderViewHolder
                val data = item.data
                val orderId = item.orderId
                val itemView = holder.itemView
                // With order data present, the tap opens the order deeplink; without it, the tap
                // opens support chat for the same order id. Each path logs its own event name.
                if (data != null) {
                    AppCommunicator.communicator.openDeeplink(
                        itemView.context.applicationContext,
                        "zomato://t/$orderId"
                    )
                    AeroBarTrackingHelper.trackEvent("order_clicked_from_error_page", orderId, "", "")
                } else {
                    AppCommunicator.communicator.openDeeplink(
                        itemView.context.applicationContext,
                        "zomato://chat?service_type=delivery&tab_id=$orderId"
                    )
                    AeroBarTrackingHelper.trackEvent("support_clicked_from_error_page", orderId, "", "")
                }
            }

            3 -> {
                val filterContainer = target as FilterObject.FilterContainer?
                val holder = payload as FilterContainerViewHolder
                if (filterContainer != null) {
                    holder.adapterPosition
                }
            }

            4 -> {
                val headerItem = target as RecyclerItemData
                val fragment = payload as HomeListGenericHeaderFragment
                // Throws ClassCastException when the header item is not a HeaderSnippetType1Data.
                val snippetType1Data = headerItem as HeaderSnippetType1Data
                // Only the first button's action is dispatched, and the tracking below reads the
                // same first button.
                fragment.actionHandler().handleAction(
                    (ListUtils2.getItemAt(0, snippetType1Data.buttons) as ButtonData?)?.clickAction
                )

                // Tracking runs only when AtomicInitHolder.provider is set. GlobalScope on Dispatchers.Default keeps the
                // event off the main thread and independent of the fragment's lifecycle.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    (ListUtils2.getItemAt(0, snippetType1Data.buttons) as TrackingDataHolder?)?.trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(it, "tap", null, null)
                        )
                    }
                }
            }

            5 -> {
                val cartLocationView = target as CartLocationView
                val cartLocationData = payload as CartLocationData
                val interaction = cartLocationView.interaction
                if (interaction != null) {
                    interaction.onButtonClicked(cartLocationData.button?.clickAction)
                }
            }

            6 -> {
                val ratingView = target as RatingSnippetView
                val actionItemData = payload as ActionItemData
                ratingView.listener.onActionClicked(actionItemData)
            }

            7 -> {
                val activity = target as ReferralScratchCardDetailActivity
                val actionItem = payload as ActionItemData
                // The handler is looked up by the activity's currentTag. If none is registered,
                // the click is dropped.
                val handler = ClickActionHandlerRegistry.getHandler(activity.currentTag)
                handler?.handleClickAction(
                    actionItem,
                    activity,
                    flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                )
            }

            8 -> {
                (target as ReferralScratchCardFragment).handleActionItem(
                    (payload as IconData).clickAction,
                    ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null
                )
            }

            9 -> {
                (target as DetailedScratchCardActivityV2).onButtonClicked(
                    (payload as ButtonData).clickAction
                )
            }

            10 -> {
                val fragment = target as ZStoryFragmentType4
                val lockdownStoryType4Data = payload as ZStoryType4Data
                view.performHapticFeedback(1, 2)
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    fragment.storyData?.rightIconsContainer?.rightIcon?.trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(it, "tap", null, null)
                        )
                    }
                }
                // The right icon action runs only while the fragment is attached and its activity
                // is neither finishing nor destroyed. The haptic feedback and tracking above run
                // regardless.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The nullable cast throws if AtomicInitHolder.provider is set to something other than a
                        // UiLibProvider.
                        val libProvider = AtomicInitHolder.provider as UiLibProvider?
                        if (libProvider != null) {
                            lockdownStoryType4Data.rightIconsContainer?.rightIcon
                            libProvider.onRightIconClicked(activity)
                        }
                    }
                }
            }

            11 -> {
                val listener = target as PhotoItemViewModel.ItemClickListener?
                val itemView = payload as SelectMediaItemView
                if (listener != null) {
                    val mediaItem = itemView.item!!
                    val viewModel = (listener as SelectMediaItemCallback).viewModel
                    val pickerSource = viewModel.getSource()
                    val selectionStore = viewModel.mediaSelection
                    // Copies the selection as it stood before this tap. Later removals and clears
                    // don't touch the copy, so those rows can still be redrawn below.
                    val previouslySelected = selectionStore.selectedMedia?.let { ArrayList(it.values) }
                    if (mediaItem.selected) {
                        val imageUri = mediaItem.getMediaPath()
                        // The store is keyed by imageUri, and only the stored entry is marked
                        // unselected.
                        val removed = selectionStore.selectedMedia?.remove(imageUri)
                        if (removed != null) {
                            removed.selected = false
                        }
                    } else if (pickerSource == PickerSource.EDIT_PROFILE) {
                        // Profile editing keeps a single selection
                        if (selectionStore.selectedMedia == null) {
                            selectionStore.selectedMedia = LinkedHashMap()
                        } else {
                            // Clears the earlier choice so that only this item stays selected. The
                            // cleared rows are redrawn from the copy taken above.
                            selectionStore.clearSelection()
                        }
                        mediaItem.selected = true
                        // LinkedHashMap keeps insertion order, so selected items stay in the order
                        // they were tapped.
                        selectionStore.selectedMedia?.put(mediaItem.getMediaPath(), mediaItem)
                    } else {
                        val bundle = viewModel.arguments
                        val maxVideoSeconds = bundle.getInt("max_video_seconds_allowed", 30)
                        val minVideoSeconds = bundle.getInt("min_video_seconds_allowed", 1)
                        val showDefaultToast = bundle.getBoolean("should_show_default_toast", false)
                        val backendMaxImages = bundle.getInt("backend_driven_max_images_allowed", 10)
                        val selectedCount = selectionStore.selectedMedia?.size ?: 0
                        val context = viewModel.context
                        val maxSelectionCount = viewModel.maxSelect
                        val canSelect: Boolean
                        if (selectedCount >= maxSelectionCount) {
                            // With should_show_default_toast set, the message shows the backend
                            // image limit instead of maxSelectionCount, and the two values can
                            // differ.
                            if (showDefaultToast) {
                                Toast.makeText(
                                    context,
                                    AtomicInitHolder.getFormattedString(R.string.limit_exceeded, backendMaxImages),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    context,
                                    AtomicInitHolder.getFormattedString(R.string.limit_exceeded, maxSelectionCount),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Only the toast matters on this path; the size check below still
                            // rejects the item.
                            canSelect = true
                        } else if (mediaItem is VideoMediaItem) {
                            // The duration is rounded up to whole seconds, so 30001 ms counts as
                            // 31 and fails a 30 second maximum, and 400 ms counts as 1 and meets
                            // the default minimum of 1.
                            val videoDurationSeconds = ceil(mediaItem.duration / 1000.0).toInt()
                            if (videoDurationSeconds > maxVideoSeconds) {
                                Toast.makeText(
                                    context,
                                    AtomicInitHolder.getFormattedString(R.string.max_video_duration, maxVideoSeconds),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (videoDurationSeconds < minVideoSeconds) {
                                Toast.makeText(
                                    context,
                                    AtomicInitHolder.getFormattedString(R.string.min_video_duration, minVideoSeconds),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Limits are inclusive: a clip is accepted when minVideoSeconds <=
                            // seconds <= maxVideoSeconds. Outside that range the matching toast
                            // above has already been shown.
                            canSelect = !(videoDurationSeconds > maxVideoSeconds || videoDurationSeconds < minVideoSeconds)
                        } else {
                            canSelect = true
                        }

                        // This size check is the real gate: the limit branch sets canSelect to
                        // true, but with the store already full nothing is added. With a maximum
                        // of 5 and 5 selected, the toast shows and the tap selects nothing.
                        if ((selectionStore.selectedMedia?.size ?: 0) < maxSelectionCount && canSelect) {
                            if (selectionStore.selectedMedia == null) {
                                selectionStore.selectedMedia = LinkedHashMap()
                            }
                            mediaItem.selected = true
                            selectionStore.selectedMedia?.put(mediaItem.getMediaPath(), mediaItem)
                        }
                    }

                    // Counts the store after this change, and is 0 when the map was never created.
                    val setSelectedCount = selectionStore.selectedMedia?.size ?: 0
                    viewModel.selectedCount.value = setSelectedCount
                    val adapter = viewModel.adapter

                    val indexValue = adapter.items.indexOf(mediaItem)
                    // indexOf returns -1 for an item not in the list. The upper bound also keeps
                    // the position within itemCount.
                    if (indexValue >= 0 && indexValue < adapter.itemCount) {
                        adapter.notifyItemChanged(indexValue)
                    }
                    if (previouslySelected != null) {
                        // Redraws every row that was selected before this tap, so rows deselected
                        // by a clear update too. Rows that are still selected are redrawn as well.
                        for (previousItem in previouslySelected) {
                            val previousIndex = adapter.items.indexOf(previousItem)
                            if (previousIndex >= 0 && previousIndex < adapter.itemCount) {
                                adapter.notifyItemChanged(previousIndex)
                            }
                        }
                    }

                    // Runs last, after the count and the rows reflect the new selection.
                    viewModel.updateDoneButton()
                }
            }

            12 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                val buttonData = payload as ButtonData
                // The action is passed on first, and only then is the sheet dismissed.
                fragment.interaction?.onButtonClicked(buttonData.clickAction)
                fragment.dismiss()
            }

            13 -> {
                (target as MessageFeedbackFragment).onButtonClicked(
                    (payload as ButtonData).clickAction
                )
            }

            14 -> {
                val viewHolder = target as LocalMediaViewHolder
                val localMediaItemData = payload as LocalMediaItemData
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onMediaClicked(localMediaItemData)
                }
            }

            15 -> {
                val snippet = target as ChatInputSnippet
                val icon = payload as ChatInputIconData
                val interaction = snippet.interaction as? ChatInputSnippet.ChatInputInteraction
                if (interaction != null) {
                    // The text is trimmed and becomes an empty string, never null, when the field
                    // or its text is missing.
                    val text = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    interaction.onIconClicked(icon.id, text, snippet.replyData)
                }
            }

            16 -> {
                val imageBubbleData = target as ChatSDKSelectionData
                val snippet = payload as ImageBubbleSnippet
                // Dispatches on the status ordinal: 0 and 2 open the image, 1 retries, and any
                // other ordinal is ignored. Reordering that enum changes this mapping.
                when (imageBubbleData.status.ordinal) {
                    0, 2 -> snippet.interaction?.onImageClicked(imageBubbleData)
                    1 -> snippet.interaction?.onImageRetryClicked(imageBubbleData)
                }
            }

            17 -> {
                val dialog = target as Dialog
                val interaction = payload as ChatDialogUtils.DialogInteraction
                // The dialog is dismissed before onConfirm runs, so the confirm handler never sees
                // it still showing.
                dialog.dismiss()
                interaction.onConfirm()
            }

            18 -> {
                val feedbackRateView = target as FeedbackRateView
                val item = payload as FeedbackRateUiData
                // When clicks are disabled the tap does nothing at all, including the animation
                // and the feedback.
                if (feedbackRateView.isClickEnabled) {
                    // The animation helper is created on first use and then shared.
                    if (ClickAnimationHelper.instance == null) {
                        ClickAnimationHelper.instance = ClickAnimationHelper(null)
                    }
                    ClickAnimationHelper.instance?.animateClick(view, 0.7f, 0.2f, 0.1f)
                    ChatUiKitViewUtils.performClickFeedback(view)
                    // Single choice with no toggle-off: tapping an unselected item clears all
                    // items and selects it, while tapping the selected item leaves it selected.
                    // The listener is notified in both cases.
                    if (!item.isSelected) {
                        feedbackRateView.ratingItems?.forEach { it.isSelected = false }
                        item.isSelected = !item.isSelected
                    }

                    feedbackRateView.listener?.onItemSelected(item)
                    // Child views are matched to ratingItems by index, so child i must be the
                    // ImageView for item i. Non-ImageView children are skipped.
                    feedbackRateView.ratingItems?.forEachIndexed { index, feedbackRateUiData ->
                        val childAt = feedbackRateView.getChildAt(index)
                        (if (childAt is ImageView) childAt else null)?.let {
                            ViewUtils2.setImageData(
                                it,
                                if (feedbackRateUiData.isSelected) feedbackRateUiData.selectedImage else feedbackRateUiData.unselectedImage,
                                null
                            )
                        }
                    }
                }
            }

            19 -> {
                val snippet = target as ActionButtonSnippet
                val actionItemData = payload as ActionItemData
                snippet.interaction?.handleButtonClickInteraction(actionItemData)
            }

            20 -> {
                (target as RadioButtonType3Snippet).interaction?.onRadioButtonSnippet3ButtonClicked(
                    payload as RadioButton3ViewData?
                )
            }

            21 -> {
                val itemView = target as AccordionSnippetType10ItemView
                val data = payload as AccordionSnippetDataType10ExpandedContainerItemData
                itemView.interaction?.onZAccordionSnippetType10ItemClicked(data)
            }

            22 -> {
                val itemView = target as InfoRailItemView
                val data = payload as RailItemsData
                // The interaction is held through a reference that can return null, and in that
                // case the click is dropped.
                itemView.interactionRef?.get()?.onItemClicked(data)
            }

            23 -> {
                val itemView = target as CarouselGalleryItemView
                val galleryItemData = payload as ZCarouselGalleryRvDataItem
                itemView.interaction?.onCarouselGalleryItemClicked(galleryItemData)
            }

            24 -> {
                val snippetView = target as ImageTextSnippetType29View
                val interaction = payload as ImageTextSnippetType29View.Interaction?
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // Tracking and the action both read currentData.bottomContainer.button. With
                    // no interaction passed in, only tracking happens.
                    snippetView.currentData?.bottomContainer?.button?.trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(it, "tap", null, null)
                        )
                    }
                }
                if (interaction != null) {
                    interaction.onType29ButtonClicked(snippetView.currentData?.bottomContainer?.button?.clickAction)
                }
            }

            25 -> {
                val interaction = target as V2ImageTextSnippetType41View.Interaction?
                val snippetView = payload as V2ImageTextSnippetType41View
                if (interaction != null) {
                    interaction.onZV2ImageTextSnippetType41ButtonClicked(snippetView.currentData?.button)
                }
            }

            26 -> {
                val snippetView = target as V2ImageTextSnippetType10View
                val data = payload as V2ImageTextSnippetDataType10
                snippetView.interaction?.onImageTextType7V10ActionClick(data)
            }

            27 -> {
                target as V2ImageTextSnippetView
            }

            28 -> {
                val snippetData = target as V2ImageTextSnippetDataType37
                val snippetView = payload as V2ImageTextSnippetType37View
                snippetData.rightButton?.let {
                    // When click tracking is disabled the event is skipped, but the action is
                    // still sent. Without a right button, nothing happens.
                    if (!it.disableClickTracking()) {
                        val provider = AtomicInitHolder.provider
                        if (provider != null) {
                            provider.getTracker()
                            it.trackingDataList?.let { list ->
                                GlobalScope.launch(
                                    Dispatchers.Default,
                                    block = AtomicTrackingEvent(list, "tap", null, null)
                                )
                            }
                        }
                    }
                    snippetView.interaction?.onV2ImageTextSnippetType37RightButtonClicked(it.clickAction)
                }
            }

            else -> {
                // Every type not matched above lands here. A null target skips tracking, but the
                // interaction is still called with null.
                val snippetData = target as V2ImageTextSnippetDataType2?
                val snippetView = payload as V2ImageTextSnippetType47View
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    snippetData?.trackingDataList?.let {
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(it, "tap", null, null)
                        )
                    }
                }
                snippetView.interaction?.onZV2ImageTextSnippetType47ResCardClick(snippetData)
            }
        }
    }
}
