package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Callbacks of a restaurant card: a toggle (bookmark) on it was tapped. */
interface RestaurantInteractionImpl {
    fun onToggleInteracted(data: ToggleButtonData?, sourceId: String)
}
