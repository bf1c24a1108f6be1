package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState

/**
 * A tap on the bookmark animation of a card that keeps its own bookmark state: flips its toggle,
 * tells the interaction and plays the animation toward the new state. Nothing without a toggle.
 */
class BookmarkClickListener(
    private val state: CardBookmarkState,
    private val interaction: RestaurantInteractionImpl?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val toggle = state.rightToggleButton ?: return
        ButtonStateHelper.onToggleClicked(toggle, interaction, toggle.uniqueId)
        ButtonStateHelper.animateToggleState(state, v as? ZLottieAnimationView, toggle.isSelected)
    }
}
