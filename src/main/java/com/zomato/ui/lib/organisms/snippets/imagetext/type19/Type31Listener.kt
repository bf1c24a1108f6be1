package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextType31Snippet

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class Type31Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : ImageTextType31Snippet.ImageTextType31Listener {
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
