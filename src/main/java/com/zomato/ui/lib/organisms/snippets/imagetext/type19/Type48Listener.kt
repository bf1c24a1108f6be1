package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.Type48View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class Type48Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : Type48View.Type48Listener {
    override fun onImageTextType48Click(data: ImageTextSnippetDataType48) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
