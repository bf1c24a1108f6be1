package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

/** Multiline text snippet type 7; the callers name only its listener. */
class MultilineTextSnippetType7View {
    interface Interaction {
        fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?)
        fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?)
    }
}
