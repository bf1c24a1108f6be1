package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetView

/**
 * A gallery video page's callbacks, handed on to the gallery's interaction: a tap opens the gallery
 * item, as any page does; the playback position, the end, the sound toggle and tracking go to the
 * gallery's video callbacks.
 */
class CrystalVideoListener(
    private val data: CrystalVideoSnippetDataType1,
    private val adapter: CarouselGalleryPagerAdapter,
) : CrystalVideoSnippetView.CrystalVideoSnippetInteraction {

    private fun openGalleryItem() {
        adapter.items.firstOrNull { it.data === data }?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) = openGalleryItem()

    override fun onCrystalVideoSnippetType1Clicked(v: ActionItemData?) = openGalleryItem()

    override fun onVideoCarouselPositionUpdate(videoUrl: String?, state: Boolean, videoDurationMillis: Long) {
        videoUrl ?: return
        adapter.listener?.onVideoCarouselPositionChange(videoUrl, state, videoDurationMillis)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, metadata: List<String?>?) {
        adapter.listener?.pushTrackingEvent(eventName, metadata.orEmpty().filterNotNull())
    }

    /** Tells the gallery the video ended; true when a gallery was there to hear it. */
    override fun onVideoEnded(url: String): Boolean {
        val listener = adapter.listener ?: return false
        listener.onVideoPlaybackEnded(url)
        return true
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        adapter.listener?.onVideoSoundToggled(isMuted)
    }
}
