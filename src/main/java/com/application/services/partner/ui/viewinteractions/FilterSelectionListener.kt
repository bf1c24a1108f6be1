package com.application.services.partner.ui.viewinteractions

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What a filter sheet hears from its rows: a category tapped, a row's action, a row dismissed, a reset. */
interface FilterSelectionListener {
    fun onItemClicked(item: ListItem, position: Int)

    fun onItemActionTriggered(item: ListItem, position: Int, action: String)

    fun onItemDismissed(item: ListItem, position: Int)

    fun onFilterReset()
}
