package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The orders list as its rows and sheets reach it: its adapter, the rows it shows, and their taps. */
interface OrderListInteraction : ListItemListener {
    fun getListAdapter(): SnippetListAdapter

    fun getCurrentItems(): List<ListItem>
}
