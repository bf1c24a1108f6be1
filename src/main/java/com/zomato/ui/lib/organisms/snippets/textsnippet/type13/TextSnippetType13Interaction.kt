package com.zomato.ui.lib.organisms.snippets.textsnippet.type13

import com.zomato.ui.atomiclib.data.text.TextData2

/** What the screen hears from text snippet type 13: the snippet tapped, and its suffix button. */
interface TextSnippetType13Interaction {
    fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    fun onSuffixButtonClicked(textData: TextData2?)
}
