package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the screen hears from image-text type 36: the card tapped, with its action. */
interface ImageTextType36Interaction {
    fun onType36ItemClicked(action: ActionItemData?, item: ImageTextSnippetDataType36?, toSelect: Boolean)
}
