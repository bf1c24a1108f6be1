package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.TextStripData

/** A card's text strip, the size of its rating row (a RATING_DIMEN_TYPES size) and whether its bottom items animate. */
interface CardTextStripProvider {
    fun getTextStripData(): TextStripData?
    fun getRatingSize(): String
    fun getShouldDisableBottomResAnim(): Boolean?
}
