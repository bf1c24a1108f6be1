package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the page's server snippets into list items, in order. */
class HomeListGenericSnippetCurator {
    /** Snippets whose type the parser did not know carry no data and are left out. */
    fun curate(snippets: List<SnippetResponseData>?): List<RecyclerItemData> =
        snippets.orEmpty().mapNotNull { it.snippetData as? RecyclerItemData }
}
