package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a restaurant card's host hears from the card's first action (its bookmark). */
interface BaseBookmarkInteraction {
    fun onActionItem1Clicked(item: ActionItemData?)
}
