package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

/** A list item that the list may highlight. */
interface HighlightProvider {
    var highlightData: SnippetHighlightData?
}
