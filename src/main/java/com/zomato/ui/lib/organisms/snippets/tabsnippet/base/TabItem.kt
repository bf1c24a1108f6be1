package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** One tab of a tab snippet: its id and whether it is the selected one. */
interface TabItem {
    val id: String?
    var isSelected: Boolean?
}
