package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerView

/** A gallery page's card tap (or its right icon's): it opens the gallery item, as any page does. */
class CrystalHeaderBannerListener(
    private val adapter: CarouselGalleryPagerAdapter,
    private val galleryItem: ZCarouselGalleryRvDataItem?,
) : CrystalHeaderBannerView.CrystalHeaderBannerInteraction {
    override fun onCrystalHeaderBannerSnippetType1Clicked(action: ActionItemData?) {
        galleryItem?.let { adapter.listener?.onCarouselGalleryItemClicked(it) }
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }
}
