package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class CrystalType1Listener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val data: CrystalSnippetDataType1?,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : CrystalType1View.CrystalType1Interaction {
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }
}
