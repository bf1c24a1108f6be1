package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.CardItem

/** Callbacks of a restaurant card: the card was tapped, with the action its tap runs and the one that follows it. */
interface RestaurantInteraction : SnippetInteraction {
    fun onRestaurantClick(cardItem: CardItem?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?)
}
