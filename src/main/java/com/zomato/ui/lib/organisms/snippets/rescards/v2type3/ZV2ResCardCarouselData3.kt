package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.snippets.VisibleCardsHolder

/**
 * Restaurant card v2 type 3 as its carousel snippet binds it: the card's data, and how many cards show across the
 * screen (the single image, when there is no media carousel, is sized to that share of the width).
 */
open class ZV2ResCardCarouselData3(
    override var visibleCards: Float? = null
) : ZV2ResCardData3(), VisibleCardsHolder
