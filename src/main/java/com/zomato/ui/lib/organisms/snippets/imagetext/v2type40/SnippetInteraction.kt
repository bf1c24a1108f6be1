package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** What the type 40 card tells its page: the card was tapped (with the view to animate), or one of its buttons. */
interface SnippetInteraction {
    fun onZV2ImageTextSnippetType40Clicked(viewToAnimate: View, zV2ImageTextSnippetDataType40: V2ImageTextSnippetDataType40?)
    fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, buttonData: ButtonData?)
}
