package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** What a selection list hears from its rows: a tap, typed text, an option checked or unchecked. */
interface DateSelectionRenderer {
    fun onItemClickListener(item: ListItem?, position: Int)

    fun onItemInput(item: ListItem?, position: Int, value: String?)

    fun onItemValueChanged(position: Int, item: ListItem?, value: Boolean)
}
