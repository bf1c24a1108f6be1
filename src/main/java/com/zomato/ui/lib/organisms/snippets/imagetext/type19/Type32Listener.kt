package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.Type32View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class Type32Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : Type32View.Type32Listener {
    override fun onImageTextType32Click(data: ImageTextSnippetDataType32) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
