/*
 * Handles the carousel gallery callbacks for the type-57 snippet, reading and writing all state
 * through the ImageTextType57Controller it is given. A tap on a gallery item posts a
 * DispatchRunnable to the snippet view and switches auto-scroll off on both the carousel data and
 * the snippet data. It then looks up the media entry at the controller's current index and
 * forwards that entry's click action to a RestaurantInteraction listener. Last, it sends a "tap"
 * tracking event on a background coroutine. A touch on the carousel also turns auto-scroll off.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.android.zcommons.viewModels.DispatchRunnable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.rv.data.PositionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.application.services.partner.atomic.AtomicTrackingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Has no state of its own, so it must be built with the same controller that holds the snippet
 * data being shown.
 */
internal class CarouselGalleryCallbacks(
    private val controller: ImageTextType57Controller
) : CarouselGalleryView.CarouselGalleryInteraction, RestaurantInteractionImpl {

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Posting queues the runnable on the view's message queue, so it runs after this click
        // handler returns, not inside it.
        controller.snippetView.post(DispatchRunnable(controller, 15))
        // Nothing in this class sets either flag back to true, so auto-scroll stays off for this
        // data object once an item is tapped.
        controller.snippetData?.carouselData?.shouldAutoScroll = false
        controller.snippetData?.isAutoScrollEnabled = false

        val index = controller.currentIndex()
        // If mediaList is null, mediaData is null and the click is still forwarded with a null
        // clickAction. If the listener is not a RestaurantInteraction, nothing is forwarded, but
        // tracking below still runs.
        val mediaData = controller.snippetData?.mediaList?.let { getItemSafely(index, it) }

        (controller.interactionListener as? RestaurantInteraction)?.onRestaurantClick(
            cardItem = controller.snippetData,
            clickAction = mediaData?.clickAction,
            secondaryClickAction = controller.snippetData?.secondaryClickAction
        )
        // When the media item has no tracking list, the snippet-level list is written into the
        // item itself, so later taps on it find a list directly.
        mediaData?.trackingDataList ?: run {
            mediaData?.trackingDataList = controller.snippetData?.trackingDataList
        }
        // The tap event is sent only when the UI-kit bridge is set and a tracking list exists after
        // the fallback above.
        AtomicInitHolder.provider?.let { provider ->
            provider.getTracker()
            // GlobalScope is not tied to the view's lifecycle, so the event is still sent if the
            // view is detached right after the tap.
            mediaData?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
    }

    override fun onCarouselGalleryViewed(gallery: ZCarouselGalleryRvData?) { /* Not implemented */ }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        adapterPosition: PositionData?
    ) { /* Not implemented */ }

    override fun pushTrackingEvent(
        eventId: String,
        segmentKeys: List<String>
    ) { /* Not implemented */ }

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?
    ) { /* Not implemented */ }

    override fun onCarouselType9ItemRatingClicked(
        rating: Int,
        actionItemData: ActionItemData
    ) { /* Not implemented */ }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData,
        carouselGalleryRvData: ZCarouselGalleryRvData,
        uiTracking: BaseTrackingData
    ) { /* Not implemented */ }

    override fun updateCarousalGalleryCurrentItemId(
        id: String?,
        fetchData: Boolean?
    ) { /* Not implemented */ }

    override fun incrementMediaRequestCount() { /* Not implemented */ }

    /**
     * Unlike a click, a touch clears only the snippet-level flag and leaves
     * carouselData.shouldAutoScroll unchanged.
     */
    override fun onCarouselTouch() {
        controller.snippetData?.isAutoScrollEnabled = false
    }

    override fun onVideoCarouselPositionChange(
        videoUrl: String,
        showOverlay: Boolean,
        videoProgress: Long
    ) { /* Not implemented */ }

    override fun onVideoSoundToggled(isVideoMuted: Boolean) { /* Not implemented */ }

    override fun onVideoPlaybackEnded(videoUrl: String) { /* Not implemented */ }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData) { /* Not implemented */ }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) { /* Not implemented */ }

    override fun onToggleInteracted(
        buttonData: ToggleButtonData?,
        sourceId: String
    ) { /* Not implemented */ }
}
