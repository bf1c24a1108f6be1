package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What a tap on a card does. */
interface CardActionProvider {
    val clickAction: ActionItemData?
}
