package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A card's place in its list, whether it is inactive and what a tap on it does. */
interface CardPositionProvider {
    var position: Int
    fun getIsInActive(): Boolean?
    fun getClickAction(): ActionItemData?
}
