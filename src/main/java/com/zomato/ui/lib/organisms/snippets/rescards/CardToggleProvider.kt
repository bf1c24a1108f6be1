package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** A card's toggle button. */
interface CardToggleProvider {
    fun getToggleButton(): ToggleButtonData?
}
