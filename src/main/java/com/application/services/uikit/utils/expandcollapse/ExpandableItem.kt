package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.ClickableListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A list item that supports expand/collapse operations.
 *
 * When expanded, its children are shown after it in the list, up to the
 * DummyViewData with the same id.
 *
 * @see toggleExpansion for the core expand/collapse function
 * @see ExpandState for tracking expansion changes
 */
interface ExpandableItem : ListItem, ClickableListItem {
    /** Unique ID for this expandable section. Matches the id of the DummyViewData that closes it. */
    val id: String

    /** Child items shown when expanded */
    var children: List<ListItem>

    /** Current expansion state */
    var isExpanded: Boolean

    /** Whether this item has children to expand/collapse */
    val isExpandable: Boolean

    /**
     * Default expanded state for cascade expansion.
     *
     * When a parent item is expanded, child items whose isDefaultExpanded=true
     * are expanded as well.
     */
    val isDefaultExpanded: Boolean

    /** Returns the item with the given expanded state */
    fun withExpanded(expanded: Boolean): ExpandableItem

}
