package com.zomato.ui.lib.organisms.snippets.rescards

/** A card's position in its list, which the list writes back. */
interface CardLocationProvider {
    var currentPosition: Int
}
