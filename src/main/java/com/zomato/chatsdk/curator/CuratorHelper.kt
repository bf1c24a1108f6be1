package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Small steps the chat's curation shares. */
object CuratorHelper {
    /** Adds a row of its own drawn like [separator] (a copy, so each row is a distinct item of the list). */
    @JvmStatic
    fun addSeparator(list: MutableList<RecyclerItemData>, separator: SnippetConfigSeparatorType) {
        list.add(separator.copy().also { it.spacingConfig = separator.spacingConfig })
    }
}
