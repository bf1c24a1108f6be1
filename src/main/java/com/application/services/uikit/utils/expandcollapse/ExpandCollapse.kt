package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Expands an expandable item by inserting its children into the list.
 *
 * @receiver Current list
 * @param data The expandable item to expand
 * @param itemIndex Index of the item in the list
 * @return New list with item expanded and children inserted
 */
fun List<ListItem>.expandChildren(
    data: ExpandableItem,
    itemIndex: Int,
): List<ListItem> {

    // Already expanded: returns the same list and fires no onClick.
    if (data.isExpanded) {
        return this
    }

    val newList = toMutableList()
    val expandedItem = data.withExpanded(true)

    // Fire ExpandState.Toggled with the new expansion state
    expandedItem.onClick(ExpandState.Toggled(expandedItem.id, expandedItem.isExpanded))

    newList[itemIndex] = expandedItem

    // Insert children after this item (directly, no DummyViewData)
    val toInsert = itemIndex + 1
    newList.addAll(toInsert, data.children)

    // Loops over all children inside the expandedItem
    var i = toInsert
    // Scans until a DummyViewData with data.id or the list end. i advances by one, so inserted
    // grandchildren are scanned too and default-expanded ones cascade.
    while (i < newList.size) {
        val nextItem = newList.getOrNull(i)

        // Stop at the DummyViewData that closes this section
        if (nextItem is DummyViewData && nextItem.id == data.id) {
            break
        }

        if (nextItem is ExpandableItem) {
            if (nextItem.isExpandable && nextItem.isDefaultExpanded) {
                // Pre-expand default-expanded nested expandables
                nextItem.isExpanded = true
                newList.addAll(i + 1, nextItem.children)
            }
        }
        i += 1
    }

    return newList
}

/**
 * Collapses an expandable item by removing all its descendants from the list.
 *
 * @receiver Current list
 * @param data The expandable item to collapse
 * @param itemIndex Index of the item in the list
 * @return New list with item collapsed and children removed
 */
fun List<ListItem>.collapseChildren(
    data: ExpandableItem,
    itemIndex: Int,
) : List<ListItem> {

    // Not expanded: returns the same list and fires no onClick.
    if (!data.isExpanded) {
        return this
    }

    // With no children, data keeps isExpanded true and no onClick fires.
    if (data.children.isEmpty()) {
        return this
    }

    val newList = toMutableList()
    val expandedItem = data.withExpanded(false)

    // Fire ExpandState.Toggled with the new expansion state
    expandedItem.onClick(ExpandState.Toggled(expandedItem.id, expandedItem.isExpanded))

    newList[itemIndex] = expandedItem

    // Remove all items until the DummyViewData that closes this section
    val toRemove = itemIndex + 1
    var removeIndex = toRemove
    // Removes everything after the item up to the matching DummyViewData and keeps that marker.
    // Without a marker it removes to the end of the list.
    while (removeIndex < newList.size) {
        val nextItem = newList.getOrNull(removeIndex)

        when (nextItem) {
            is DummyViewData -> {
                if (nextItem.id == data.id) {
                    return newList
                }
            }

            is ExpandableItem -> {
                nextItem.isExpanded = false
            }
        }
        // Removing at the same index brings the next item into place, so the index never advances.
        newList.removeAt(removeIndex)
    }

    return newList
}

/**
 * Toggles expand/collapse for an expandable item.
 *
 * Expands the item if it is collapsed, otherwise collapses it.
 */
fun List<ListItem>.toggleExpansion(
    data: ExpandableItem,
    itemIndex: Int,
): List<ListItem> {

    return if (!data.isExpanded) {
        expandChildren(data, itemIndex)
    } else {
        collapseChildren(data, itemIndex)
    }
}

/**
 * Collapses every expanded item in the adapter's list and expands the given item
 * if it was collapsed, then submits the new list.
 *
 * @param adapter The ListAdapter containing the current list
 * @param data The expandable item that was toggled
 */
fun refreshExpansion(
    adapter: ListAdapter,
    data: ExpandableItem,
) {
    val currentList = adapter.currentList.toMutableList()
    var stackIdx = 0

    // At index == size, getOrNull gives null and that pass does nothing.
    while (stackIdx <= currentList.size) {
        val currentItem = currentList.getOrNull(stackIdx)

        // Every expanded item is collapsed. data expands only if it was collapsed, so toggling an
        // open item closes it.
        if (currentItem is ExpandableItem) {
            // Case 1: Collapse any expanded item
            if (currentItem.isExpanded) {
                // Collapse by setting field and removing children
                currentItem.isExpanded = false

                // Notify adapter to update UI
                val itemIndex = adapter.currentList.indexOfFirst {
                    it is ExpandableItem && it.id == currentItem.id
                }
                // Items are changed in place and shared with the adapter's list, so the row is
                // rebound directly rather than left to the diff.
                adapter.notifyItemChanged(itemIndex)

                // Remove children
                var removeIdx = stackIdx + 1
                while (removeIdx < currentList.size) {
                    val next = currentList.getOrNull(removeIdx)
                    if (next is DummyViewData && next.id == currentItem.id) {
                        // Closing DummyViewData of this section found
                        break
                    } else if (next is ExpandableItem) {
                        // Collapse nested expandables
                        next.isExpanded = false
                    }
                    currentList.removeAt(removeIdx)
                }
            } else if (!currentItem.isExpanded && currentItem.id == data.id) {
                // Case 2: Expand the given item if it is collapsed
                currentItem.isExpanded = true

                // Notify adapter to update UI
                val itemIndex = adapter.currentList.indexOfFirst {
                    it is ExpandableItem && it.id == currentItem.id
                }
                adapter.notifyItemChanged(itemIndex)

                var insertIdx = stackIdx + 1

                // Insert all children after the expandable item (directly, no DummyViewData)
                currentList.addAll(insertIdx, currentItem.children)

                // Handle nested pre-expanded expandables
                while (insertIdx < currentList.size) {
                    val next = currentList.getOrNull(insertIdx)
                    if (next is DummyViewData && next.id == currentItem.id) {
                        break
                    }
                    if (next is ExpandableItem) {
                        if (next.isExpandable && next.isDefaultExpanded) {
                            next.isExpanded = true
                            currentList.addAll(insertIdx + 1, next.children)
                        }
                    }
                    insertIdx += 1
                }

                // Continue scanning after the inserted section
                stackIdx = insertIdx
            }
        }
        stackIdx += 1
    }

    adapter.submitList(currentList)
}

/**
 * Toggles expand/collapse for an expandable item.
 *
 * Combines toggle logic with submitList() in a single call.
 * Handles both expand and collapse operations internally.
 *
 * Usage:
 * ```
 * adapter.toggleAndSubmit(item, itemIndex) { commitedList ->
 *     // Optional: do something after list is committed
 * }
 * ```
 *
 * @receiver The ListAdapter to update
 * @param data The expandable item being toggled
 * @param itemIndex The position of the item in the current list
 * @param commitCallback Callback executed after DiffUtil commits changes
 */
fun ListAdapter.toggleAndSubmit(
    data: ExpandableItem,
    itemIndex: Int,
    commitCallback: (List<ListItem>) -> Unit,
) {
    val currentList = this.currentList

    if (!data.isExpanded) {
        // EXPAND: Insert children into list
        data.isExpanded = true
        notifyItemChanged(itemIndex)

        val newList = currentList.toMutableList()

        // Insert all children after the expandable item (directly, no DummyViewData)
        val toInsert = itemIndex + 1
        newList.addAll(toInsert, data.children)

        // Handle nested pre-expanded expandables
        var i = toInsert
        while (i < newList.size) {
            val nextItem = newList.getOrNull(i)
            if (nextItem is DummyViewData && nextItem.id == data.id) {
                break
            }
            if (nextItem is ExpandableItem) {
                if (nextItem.isExpandable && nextItem.isDefaultExpanded) {
                    nextItem.isExpanded = true
                    newList.addAll(i + 1, nextItem.children)
                }
            }
            i += 1
        }
        // commitCallback receives newList once the diff is committed.
        submitList(newList, Runnable { commitCallback(newList) })
    } else if (data.isExpanded) {
        // COLLAPSE: Remove items until the DummyViewData that closes this section

        data.isExpanded = false
        notifyItemChanged(itemIndex)
        // With no children, the row is marked collapsed and rebound, but nothing is submitted and
        // commitCallback never runs.
        if (data.children.isEmpty()) {
            return
        }

        val newList = currentList.toMutableList()
        var removeIndex = itemIndex + 1
        while (removeIndex < newList.size) {
            val nextItem = newList.getOrNull(removeIndex)
            when (nextItem) {
                is DummyViewData -> {
                    if (nextItem.id == data.id) {
                        break
                    }
                }
                is ExpandableItem -> {
                    // Nested items are reset, so a later expand starts them collapsed.
                    nextItem.isExpanded = false
                }
            }
            newList.removeAt(removeIndex)
        }
        submitList(newList, Runnable { commitCallback(newList) })
    }
}
