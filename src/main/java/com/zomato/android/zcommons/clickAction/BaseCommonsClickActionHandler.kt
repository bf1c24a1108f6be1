package com.zomato.android.zcommons.clickAction

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A module's handler of click actions in commons screens. */
interface BaseCommonsClickActionHandler {
    /** Runs [action] from [activity] through the resolver [flowType] names, telling [callback] of an API action's result. */
    fun handleClickAction(
        action: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        flowType: ClickActionFlowType? = null
    )
}
