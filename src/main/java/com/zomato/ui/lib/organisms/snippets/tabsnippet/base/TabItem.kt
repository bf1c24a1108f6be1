package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** One tab of a tab snippet: its id, whether it is the selected one, its click action and its tap tracking. */
interface TabItem : TrackingDataHolder, ClickActionProvider {
    val id: String?
    var isSelected: Boolean?
}
