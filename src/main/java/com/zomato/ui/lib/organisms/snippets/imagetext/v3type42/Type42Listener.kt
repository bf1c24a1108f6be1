package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

/** Hears taps on an image-text v3 type 42 card and on its right tag, with the bound card. */
interface Type42Listener {
    fun onV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)
    fun onV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)
}
