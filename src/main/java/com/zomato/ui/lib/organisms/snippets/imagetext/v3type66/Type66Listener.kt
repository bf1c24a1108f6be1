package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Taps on a v3 type-66 image-text snippet: the card, its button and its right icon. */
interface Type66Listener {
    fun onSnippetClicked(data: V3ImageTextSnippetDataType66?)
    fun onButtonClicked(data: V3ImageTextSnippetDataType66?)
    fun onRightIconClicked(data: V3ImageTextSnippetDataType66?)
    fun onV3ImageTextSnippetType66Click(data: ActionItemData?)
}
