package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.Type42Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42

/**
 * The taps on a gallery page showing an image-text v3 type 42 card: the card opens the gallery item,
 * as any page does; its right tag runs the tag's own click action.
 */
class V3Type42Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : Type42Listener {
    override fun onV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }

    override fun onV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        adapter.listener?.onCarouselGalleryItemActionButtonClicked(data?.rightTag?.clickAction, null)
    }
}
