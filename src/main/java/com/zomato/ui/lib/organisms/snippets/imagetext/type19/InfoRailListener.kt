package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class InfoRailListener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : InfoRailType8View.InfoRailType8Listener {
    override fun onInfoRailType8Clicked(data: InfoRailType8Data) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
