package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** A card's image gallery and the page of it shown, which the pager writes back. */
interface CardPageProvider {
    var currentSelectedPage: Int?
    val carouselData: ZCarouselGalleryRvData?
}
