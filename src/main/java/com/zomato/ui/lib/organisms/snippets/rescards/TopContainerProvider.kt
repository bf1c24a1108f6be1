package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Card data with a top-right toggle button and the quantity the card holds. */
interface TopContainerProvider {
    val topRightToggleButton: ToggleButtonData?
    val quantity: Int
}
