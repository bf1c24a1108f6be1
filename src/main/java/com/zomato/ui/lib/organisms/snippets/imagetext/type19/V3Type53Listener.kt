package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.V3ImageTextSnippetType53View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class V3Type53Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : V3ImageTextSnippetType53View.Interaction {
    override fun onV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
