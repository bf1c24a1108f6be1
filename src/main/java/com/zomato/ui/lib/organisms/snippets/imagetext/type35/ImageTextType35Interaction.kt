package com.zomato.ui.lib.organisms.snippets.imagetext.type35

/** What the screen hears from image-text type 35: the card tapped. */
interface ImageTextType35Interaction {
    fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
}
