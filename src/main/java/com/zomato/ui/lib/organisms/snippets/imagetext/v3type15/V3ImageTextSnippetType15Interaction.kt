package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

/** Hears taps on an image-text v3 type 15 card. */
interface V3ImageTextSnippetType15Interaction {
    fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?)
}
