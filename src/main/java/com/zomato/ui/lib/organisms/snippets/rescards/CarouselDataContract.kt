package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** A restaurant card shown as a carousel: its gallery, the width of one carousel item and the list span it takes. */
interface CarouselDataContract {
    fun getGalleryData(): ZCarouselGalleryRvData?
    fun getCarouselItemWidth(): Int?
    fun getSpanLayoutConfig(): SpanLayoutConfig?
    fun setSpanLayoutConfig(config: SpanLayoutConfig?)
}
