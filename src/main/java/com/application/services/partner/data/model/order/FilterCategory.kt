package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A category of a filter sheet (its left pane): its title, whether its options are the ones shown,
 * and how many of them are picked. Compared by identity, as the key of its options.
 */
class FilterCategory(
    val title: String,
    var isSelected: Boolean = false,
    val sheetTitle: String? = null,
) : ListItem {
    /** True when its options are check boxes (several may be picked); only then is the count shown. */
    var isMultiSelection: Boolean? = null

    var selectedCount: Int = 0

    /** Whether the sheet offers this category for picking (a screen can keep a category it only sends). */
    var isSelectable: Boolean = true

    override fun getStableId(): String = title
}
