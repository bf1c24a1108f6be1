package com.zomato.android.zcommons.utils

import android.app.Activity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

/** Runs a commons screen's click action through the handler of the module registered under its tag. */
object ClickActionHelper {
    /**
     * Hands [action] to the handler registered under [tag], which resolves it from [activity] through the resolver
     * [flowType] names and tells [callback] how an API action went; with no handler registered nothing runs.
     * [source] is the view or item the action came from, when there is one.
     */
    fun handleClickAction(
        tag: String?,
        action: ActionItemData?,
        activity: Activity?,
        callback: ApiCallActionListener?,
        source: Any?,
        flowType: ClickActionFlowType?
    ) {
        ClickActionHandlerRegistry.getHandler(tag)?.handleClickAction(action, activity, callback, flowType)
    }

    /** A commons page's button [action], run from [activity] through the host app's handler as an action item. */
    fun handleAppAction(action: ActionItemData, activity: Activity?) = handleClickAction(
        AppCommunicator.communicator.getAppTag(),
        action,
        activity,
        null,
        null,
        ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
    )
}
