package com.zomato.ui.lib.organisms.snippets.imagetext.type40

/** Image-text type 40's card; the callers name only its listener. */
class ImageTextSnippetType40View {
    interface Interaction {
        fun onType40ItemClicked(type: ImageTextSnippetDataType40?)
    }
}
