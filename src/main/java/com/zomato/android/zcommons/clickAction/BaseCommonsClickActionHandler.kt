package com.zomato.android.zcommons.clickAction

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A module's handler of click actions in commons screens. A module names itself by [getCommonsKitTag], the tag its
 * commons screens are opened under ("KeyCommonsTag"), and overrides [handleClickAction] for the actions it resolves.
 */
abstract class BaseCommonsClickActionHandler {
    /** The tag the module's commons screens carry; empty when the module names none. */
    open fun getCommonsKitTag(): String = ""

    /**
     * Runs [action] from [activity] through the resolver [flowType] names, telling [callback] of an API action's
     * result. The base resolves no action of its own.
     */
    open fun handleClickAction(
        action: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        flowType: ClickActionFlowType? = null
    ) = Unit
}
