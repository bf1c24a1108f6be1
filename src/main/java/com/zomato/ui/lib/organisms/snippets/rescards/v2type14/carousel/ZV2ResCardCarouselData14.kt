/*
 * Holds the data for a carousel variant of the type-14 restaurant card, and can be serialized. Of
 * the carousel contract, only the item width and the span layout config carry values. Every other
 * contract getter returns null. The span config is kept in scrollState, so whatever
 * setSpanLayoutConfig stores is what getSpanLayoutConfig returns next.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselDataContract
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.ZV2ResCardData14
import java.io.Serializable

class ZV2ResCardCarouselData14(
    val mediaCarousel: List<MediaSnippetType1Data>? = null
) : ZV2ResCardData14(), Serializable, CarouselDataContract {

    var carouselEnabled: Boolean = false

    /**
     * Only itemWidth reaches callers through the contract, via getCarouselItemWidth. It stays null
     * until assigned.
     */
    var itemWidth: Int? = null
    var itemHeight: Int? = null
    var itemSpacing: Int? = null
    var featured: Boolean? = null
    override var bgColor: ColorData? = null

    /**
     * This one field backs both getSpanLayoutConfig and setSpanLayoutConfig.
     */
    override var scrollState: SpanLayoutConfig? = null

    init {
        // The layout config is built with its defaults and not kept.
        LayoutConfigData()
    }

    /**
     * Each getter from here through getGalleryData returns null whatever the object's state.
     */
    override fun getVisibility(): Boolean? = null
    override fun getImageData(): ImageData2? = null
    override fun getHasOffer(): Boolean? = null
    override fun getToggleButton(): ToggleButtonData? = null
    override fun getIconData(): ImageData2? = null
    override fun getTitle(): TextData2? = null
    override fun getDescription(): TextData2? = null
    override fun getSubtitle(): TextData2? = null
    override fun getRatingItems(): List<RatingSnippetItemData>? = null
    override fun getActionItems(): List<ActionItemData>? = null
    override fun getSeparatorColor(): ColorData? = null
    override fun getGalleryData(): ZCarouselGalleryRvData? = null
    /**
     * Passes itemWidth through unchanged, so the result is null if it was never set.
     */
    override fun getCarouselItemWidth(): Int? = itemWidth
    override fun getSpanLayoutConfig(): SpanLayoutConfig? = scrollState
    /**
     * Stores the given reference as-is, and null is accepted.
     */
    override fun setSpanLayoutConfig(config: SpanLayoutConfig?) {
        scrollState = config
    }
}
