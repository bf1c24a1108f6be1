package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

/** A card's image gallery, the gallery page it shows and the feature image at its bottom right. */
interface CardCarouselDataProvider {
    fun getCarouselData(): ZCarouselGalleryRvData?
    fun getCurrentSelectedPage(): Int?
    fun getRightBottomFeatureImage(): ImageData?
}
