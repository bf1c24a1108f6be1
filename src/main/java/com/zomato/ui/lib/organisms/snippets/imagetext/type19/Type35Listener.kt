package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextType35Interaction

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class Type35Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : ImageTextType35Interaction {
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
