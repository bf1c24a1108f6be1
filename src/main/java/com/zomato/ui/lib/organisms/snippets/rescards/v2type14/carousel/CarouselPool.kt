package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel

/**
 * One instance is shared across the process, so entries stay here until they are removed.
 */
object CarouselPool {
    @JvmField
    val pool: ArrayList<CarouselView> = arrayListOf()
    /**
     * The next pooled carousel CarouselRenderer hands out; counted apart from pool, so it need not
     * match that list's size.
     */
    @JvmField
    var poolIndex: Int = 0
}
