package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.Type37View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class Type37Listener(
    private val data: ImageTextSnippetDataType37?,
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : Type37View.Type37Listener {
    override fun onImageTextType37Click(data: ImageTextSnippetDataType37) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
