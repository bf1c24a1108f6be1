package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30

/** Told of a tap on image-text type 30's right button, with the item bound at the time. */
interface ImageTextType30RightButtonListener {
    fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?)
}
