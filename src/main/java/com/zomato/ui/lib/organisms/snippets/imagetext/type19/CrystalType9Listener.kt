package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalType9View

/** A gallery page's card tap: it opens the gallery item, as any page does. */
class CrystalType9Listener(
    private val data: CrystalSnippetDataType9?,
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : CrystalType9View.CrystalType9Interaction {
    override fun onCrystalSnippetType9Clicked(action: ActionItemData?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }

    /** The card's button does what a tap on the card does. */
    override fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?) = onCrystalSnippetType9Clicked(action)
}
