package com.application.services.partner.ui.listeners

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A form screen told of its rows: one tapped, or one whose value the user changed (with the text entered). */
interface ActionListener {
    fun onListItemClicked(clickedView: ListItem, position: Int)

    fun onItemChanged(item: ListItem?, position: Int, userComment: String?)
}
