package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * A card of a rail: the size its rating row is drawn at (a RATING_DIMEN_TYPES size), its place in
 * the rail and its toggle button, read as the card's own and as the holder's refreshable toggle.
 */
interface CardSnippet : ToggleButtonHolder {
    val ratingSize: String
    var position: Int
    fun getToggleButton(): ToggleButtonData?
}
