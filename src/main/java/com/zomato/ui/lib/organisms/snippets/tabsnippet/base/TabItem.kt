package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** One tab of a tab snippet: its id, whether it is the selected one, the action a tap on it runs, and its tap tracking. */
interface TabItem : TrackingDataHolder {
    val id: String?
    var isSelected: Boolean?
    val clickAction: ActionItemData?
}
