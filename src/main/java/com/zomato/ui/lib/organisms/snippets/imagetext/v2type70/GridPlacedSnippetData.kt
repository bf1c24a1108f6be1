package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** A snippet model that also knows where the list placed its card in a grid and section (set by the list, not sent). */
open class GridPlacedSnippetData : BaseSnippetData() {
    var isFirstRowItem: Boolean? = null
    var isLastRowItem: Boolean? = null
    var isGridItem: Boolean? = null
    var totalGridItems: Int? = null
    var sectionCount: Int? = null
}
