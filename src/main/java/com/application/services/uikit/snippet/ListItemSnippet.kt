package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A list row's snippet; a tap on a row goes to [clickListener] with the row's item and its position. */
class ListItemSnippet(val clickListener: ClickListener?) {

    interface ClickListener {
        fun onListItemClick(item: ListItem, position: Int)
    }
}
