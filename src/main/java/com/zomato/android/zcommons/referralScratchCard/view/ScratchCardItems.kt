package com.zomato.android.zcommons.referralScratchCard.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View

/** The interaction of the sheet's snippets (module [commonsTag]): a snippet's tap runs its action as the page's buttons do. */
class ScratchCardItems(
    val commonsTag: String,
    private val activity: DetailedScratchCardActivityV2
) : TextButtonSnippetType5View.Interaction {
    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        activity.onButtonClicked(clickAction)
    }
}
