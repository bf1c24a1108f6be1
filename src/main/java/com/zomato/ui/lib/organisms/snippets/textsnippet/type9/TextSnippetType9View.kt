package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

/** Text snippet type 9, a rating row; the callers name only its listener. */
class TextSnippetType9View {
    interface Interaction {
        fun onTextSnippetType9RatingChanged(rating: TextSnippetType9Data?, pos: Int)
    }
}
