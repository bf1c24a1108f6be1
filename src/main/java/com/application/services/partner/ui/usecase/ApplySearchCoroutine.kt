/*
 * Filters a list of items against a search query off the main thread and returns a new list. Items
 * are split into sections, each starting at a TwoTextHorizontalData header. Sections with no
 * matching title are dropped, and then redundant TextSeparatorData entries are pruned.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.performSearch
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.commons.helpers.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultilineTextSnippetSearchUseCase.applySearch(
    items: List<ListItem>?,
    search: FuzzySearch,
    query: String
): List<ListItem>? = withContext(Dispatchers.Default) {
    if (items == null) return@withContext null
    var currentItemGroup = mutableListOf<Pair<Int, String?>>()
    // The first group collects titled items that appear before any header.
    val search3DGroups = mutableListOf<MutableList<Pair<Int, String?>>>(currentItemGroup)
    // group items by header
    items.forEachIndexed { index, listItem ->
        if (listItem is TwoTextHorizontalData) {
            currentItemGroup = mutableListOf()
            search3DGroups.add(currentItemGroup)
        }
        // Only these three types are recorded. Any other item, such as a TextSeparatorData,
        // belongs to no group and is never removed by the section filter.
        if (listItem is TwoTextHorizontalData || listItem is TextSnippetType1RvData || listItem is LineSeparatorData) {
            if (listItem is TwoTextHorizontalData) {
                currentItemGroup.add(index to listItem.leftText?.text?.toString())
            } else if (listItem is TextSnippetType1RvData) {
                currentItemGroup.add(index to listItem.title?.text?.toString())
            } else {
                currentItemGroup.add(index to null)
            }
        }
    }

    val mutableList = items.toMutableList()
    // find matching item for each of header
    search3DGroups.asReversed().forEach { group ->
        val shouldKeepGroup = group.any {
            it.second?.let { itemTitle ->
                val searchItem = FuzzySearch.get(arrayOf(itemTitle))
                performSearch(searchItem, search, query)
            } ?: false
        }
        if (!shouldKeepGroup) {
            group.asReversed().forEach {
                mutableList.removeAt(it.first)
            }
        }
    }

    // remove separators
    val indexesToRemove = arrayListOf<Int>()
    // Each run of adjacent TextSeparatorData shrinks to its last entry, and a separator left at
    // the end is dropped. Indices are gathered in ascending order and removed in reverse.
    mutableList.forEachIndexed { index, listItem ->
        val previous = ListUtils.getItemAt(index - 1, mutableList)
        val isPreviousDivider = previous is TextSeparatorData
        if (isPreviousDivider && listItem is TextSeparatorData) {
            indexesToRemove.add(index - 1)
        }

        if (index == mutableList.lastIndex && listItem is TextSeparatorData) {
            indexesToRemove.add(index)
        }
    }
    indexesToRemove.asReversed().forEach {
        mutableList.removeAt(it)
    }
    return@withContext mutableList
}
