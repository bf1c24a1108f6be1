package com.application.services.uikit.utils.recyclerview.helper.list

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What a list's screen hears from its rows: clicks and named actions. */
interface ListItemListener {
    fun onItemClick(item: ListItem, position: Int) {}

    fun onItemAction(item: ListItem, position: Int, action: String?) {}

    fun onItemChanged(item: ListItem, position: Int, value: String) {}
}
