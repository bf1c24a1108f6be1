package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * A card with a bookmark toggle: the toggle and the state of its animation (0 idle, 3 playing,
 * 2 ended on the selected frame).
 */
interface CardBookmarkState {
    var currentAnimationState: Int
    val rightToggleButton: ToggleButtonData?
}
