package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes a card's tap: the card's click action. */
interface InteractionListener {
    fun onItemClicked(clickAction: ActionItemData?)
}
