package com.zomato.chatsdk.curator

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the UI kit snippets a message carries into the window's list items. */
object ChatDataHolder {

    /** True when at least one snippet was parsed into data the list can show. */
    fun hasSupportedSnippets(items: List<SnippetResponseData>?): Boolean =
        items?.any { it.snippetData is RecyclerItemData } == true

    /**
     * The list items of a message's snippets (unknown ones left out). The first is pushed down by [topPadding] px
     * (the sender's picture beside it) where it takes a layout config. [internalMessageId] is the message they
     * belong to.
     */
    fun buildSnippetItems(topPadding: Int, items: List<SnippetResponseData>?, internalMessageId: String?): List<RecyclerItemData> {
        val list = items.orEmpty().mapNotNull { it.snippetData as? RecyclerItemData }
        (list.firstOrNull() as? SnippetContainerData)?.let { container ->
            val config = container.layoutConfigData ?: LayoutConfigData().also { container.layoutConfigData = it }
            config.paddingTop += topPadding
        }
        return list
    }

    /** The snippets shown under a bot option's texts. */
    fun buildExtraItems(items: List<SnippetResponseData>?): List<Any>? =
        items?.mapNotNull { it.snippetData as? RecyclerItemData }
}
