package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Whole-item clicks pass the snippet data; image clicks pass only an action; overlay clicks the overlay's data.
 */
interface V2ImageTextSnippetType19Listener {
    fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?)
    fun onZV2ImageTextSnippetType19ImageClicked(item: ActionItemData?)
    fun onOverlayComponentClicked(item: V2ImageTextSnippetDataType19.OverlayContainerData?)
}
