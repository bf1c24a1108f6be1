package com.zomato.ui.lib.utils

import androidx.recyclerview.widget.RecyclerView

/** The settings a list of the kit's snippets takes. */
object SnippetRecyclerViewHelper {

    /** Rows keep their place while they change (no change fade), and the list scrolls inside a sheet. */
    fun setup(recyclerView: RecyclerView) {
        (recyclerView.itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.isNestedScrollingEnabled = true
    }
}
