package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

/**
 * One instance is shared across the process, so entries stay here until they are removed.
 */
object CarouselPool {
    @JvmField
    val carouselItems: ArrayList<CarouselView> = arrayListOf()
    /**
     * Counted apart from carouselItems, so it need not match that list's size.
     */
    @JvmField
    var registryCount: Int = 0
}
