package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** A tab strip from the server: its title, tabs, right button and config, and whether its tab views exist yet. */
interface TabSnippetData {
    val titleData: TextData?
    val items: List<TabItem?>?
    val rightButton: ButtonData?
    var id: Int?
    var tabConfig: TabConfig?
    var areChildViewsAlreadyCreated: Boolean?
}
