package com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces

import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** Builds the list item a header-and-list page shows for its footer snippet. */
interface HomeListFooterHelper {
    /** The footer's image as a list item, or null when the footer has none to show. */
    fun buildFooterImageData(footerSnippetData: FooterSnippetData): RecyclerItemData?
}
