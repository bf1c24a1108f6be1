package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.utils.rv.RvEventReceiver
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import java.lang.ref.WeakReference

/**
 * Restaurant card v2 type 14's media carousel: its images and videos in the kit's gallery, which auto-scrolls
 * while the card is featured. The gallery's taps come back through [CarouselGalleryListener].
 */
class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: CarouselInteraction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<ZV2ResCardCarouselData14>, WindowAwareRenderer {

    /** What the screen hears from the carousel card: its taps, as restaurant clicks. */
    interface CarouselInteraction : RestaurantInteraction

    /** Held here: the gallery keeps its listener only weakly. */
    private val galleryListener = CarouselGalleryListener(this)

    val galleryView: CarouselGalleryView? =
        CarouselGalleryView(context, interaction = WeakReference(galleryListener)).also { addView(it) }

    var carouselData: ZV2ResCardCarouselData14? = null
        private set

    /** The list's event receiver, which the renderer gives a card it builds. */
    private var eventReceiver: RvEventReceiver? = null

    fun setEventReceiver(receiver: RvEventReceiver?) {
        eventReceiver = receiver
    }

    fun getInteraction(): CarouselInteraction? = interaction

    fun setInteraction(interaction: CarouselInteraction?) {
        this.interaction = interaction
    }

    /** The card's media go to the gallery as its pages, auto-scrolled while the card is featured. */
    override fun setData(t: ZV2ResCardCarouselData14?) {
        carouselData = t
        galleryView?.setData(
            t?.let { data ->
                ZCarouselGalleryRvData(
                    items = data.mediaCarousel?.map { media ->
                        ZCarouselGalleryRvDataItem(if (media.mediaContent?.mediaType == "video") "media_video_1" else "media_image_1", media)
                    },
                    shouldAutoScroll = data.featured == true
                )
            }
        )
    }

    /** Binds the card's media again (the list's play or pause payload). */
    fun refreshCarousel() = setData(carouselData)

    /** The gallery's page now shown. */
    fun currentPageOf(): Int = galleryView?.currentPage ?: 0

    fun setAutoScrollPaused(paused: Boolean) {
        if (paused) galleryView?.stopAutoScroll() else galleryView?.setUpAutoScroll()
    }

    /** The gallery follows its own attachment; nothing more to do here. */
    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {
        galleryView?.stopAutoScroll()
    }
}
