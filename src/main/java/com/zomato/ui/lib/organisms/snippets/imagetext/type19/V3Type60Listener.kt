package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.V3ImageTextType60View

/** A tap on a gallery page showing an image-text v3 type 60 card opens the gallery item, as any page does. */
class V3Type60Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : V3ImageTextType60View.Type60Listener {
    override fun onV3Type60Clicked(clickAction: ActionItemData?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
