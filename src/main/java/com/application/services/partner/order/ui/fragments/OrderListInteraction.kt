package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.recyclerview.adapter.list.SnippetListAdapter
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The orders list as its rows and sheets reach it: its adapter and their taps. */
interface OrderListInteraction : ListItemListener {
    fun getListAdapter(): SnippetListAdapter
}
