/*
 * Reacts to gallery events for one CarouselView, which it holds for its whole life. Almost every
 * callback is empty; only item clicks and touches change state. A click posts a
 * CarouselItemRunnable to the carousel and clears the featured flag on its data. It then looks up
 * the media entry at the current page, sends a "tap" tracking event for it off the main thread,
 * and pauses auto-scroll.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.PositionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.CarouselItemRunnable
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CarouselGalleryListener(val carousel: CarouselView) : CarouselGalleryView.CarouselGalleryInteraction, RestaurantInteractionImpl {
    /**
     * This override and the other empty ones below accept the callback and do nothing.
     */
    override fun onCarouselItemButtonClicked(data: ActionItemData?) {}

    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData) {}

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {}

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData,
        carouselGalleryRvData: ZCarouselGalleryRvData,
        uiTracking: BaseTrackingData
    ) {
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, adapterPosition: PositionData?) {}

    override fun updateCarousalGalleryCurrentItemId(id: String?, playingState: Boolean?) {}

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Posting puts the runnable on the view's message queue, so it runs after this click
        // handler returns, not inside it.
        carousel.post(CarouselItemRunnable(carousel, 2))
        carousel.carouselData?.featured = false
        // The current page picks which mediaCarousel entry is tracked. mediaData is null when
        // carouselData or its mediaCarousel is null, and then no event is sent.
        val index = carousel.currentPageOf()
        val mediaData = carousel.carouselData?.mediaCarousel?.let {
            ListUtils2.getItemAt(index, it)
        }
        // When the UI-kit bridge is unset, nothing is sent. Otherwise its tracker is readied
        // before the tap event is launched.
        AtomicInitHolder.provider?.let {
            it.getTracker()
            // GlobalScope is not tied to the view's lifecycle, so the tracking coroutine keeps
            // running even if the carousel is detached first. Entries without a trackingDataList
            // send nothing.
            mediaData?.trackingDataList?.let { trackingDataList ->
                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingDataList, "tap", null, null))
            }
        }
        // Auto-scroll is paused whether or not tracking ran, so the tapped page stays in place.
        carousel.setAutoScrollPaused(true)
    }

    override fun pushTrackingEvent(eventId: String, segmentKeys: List<String>) {}

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData) {}

    override fun incrementMediaRequestCount() {}

    /**
     * Unlike a click, a touch leaves auto-scroll and tracking alone, and it does nothing when
     * carouselData is null.
     */
    override fun onCarouselTouch() {
        carousel.carouselData?.let {
            it.featured = false
        }
    }

    override fun onVideoPlaybackEnded(videoUrl: String) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {

    }

    override fun onVideoSoundToggled(isMuted: Boolean) {

    }

    override fun onVideoCarouselPositionChange(
        videoUrl: String,
        showOverlay: Boolean,
        videoProgress: Long
    ) {

    }
}
