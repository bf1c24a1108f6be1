package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import java.lang.ref.WeakReference

/**
 * Runs image-text v2 type 57's card for its view: the media carousel in the view's stub (inflated when first
 * needed) or else the single image, and the parts it shares with the restaurant cards.
 */
class ImageTextType57Controller(
    val snippetView: V2ImageTextSnippetView,
    val imageView: ZRoundedImageView,
    val mediaStub: ViewStub,
    val outerRightActionRoot: FrameLayout
) {
    /** The card itself (a posted step shows it pressed). */
    val view: View get() = snippetView

    val resCardHelper = ResCardHelper(snippetView)

    var interactionListener: InteractionListener? = null

    var snippetData: V2ImageTextSnippetDataType57? = null

    /** Whether the stub has been inflated into the carousel. */
    var isInflated = false

    private var galleryCallbacks: CarouselGalleryCallbacks? = null

    private val gallery: CarouselGalleryView?
        get() = snippetView.findViewById(R.id.media_gallery)

    /**
     * Shows the media in the carousel, whose taps and touches come back here; null when the stub holds no
     * carousel yet.
     */
    fun showMedia(mediaList: List<MediaSnippetType1Data>): View? {
        val gallery = gallery ?: return null
        gallery.interaction = WeakReference(CarouselGalleryCallbacks(this).also { galleryCallbacks = it })
        gallery.setData(
            ZCarouselGalleryRvData(
                items = mediaList.map { ZCarouselGalleryRvDataItem(galleryItemType(it), it) },
                shouldAutoScroll = snippetData?.isAutoScrollEnabled ?: snippetData?.carouselData?.shouldAutoScroll
            )
        )
        setMediaVisible(true, 0)
        return gallery
    }

    /** The carousel (at page index) in place of the image, or the image in place of the carousel. */
    fun setMediaVisible(visible: Boolean, index: Int) {
        imageView.visibility = if (visible) View.GONE else View.VISIBLE
        gallery?.let {
            it.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) it.viewPager?.setCurrentItem(index, false)
        }
    }

    /** The carousel's page shown now (0 without a carousel). */
    fun currentIndex(): Int = gallery?.getCurrentItem() ?: 0

    private fun galleryItemType(item: MediaSnippetType1Data): String =
        if (item.mediaContent?.mediaType == "video") "media_video_1" else "media_image_1"
}
