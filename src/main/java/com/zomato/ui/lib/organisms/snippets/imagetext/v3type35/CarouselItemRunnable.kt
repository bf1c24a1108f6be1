package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselView

/**
 * A merged runnable: only the case the restaurant card v2 type 14 carousel posts is written.
 * 2: a tap on the carousel's media is a restaurant click with the card's first secondary action.
 */
class CarouselItemRunnable(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            2 -> {
                val carousel = target as CarouselView
                val data = carousel.carouselData
                carousel.getInteraction()?.onRestaurantClick(data, null, data?.getSecondaryClickAction())
            }
        }
    }
}
