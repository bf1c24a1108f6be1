package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

/** Runs a click action through a given handler (the host's, as the commons kit's communicator names it). */
object ClickActionUtils {

    /**
     * Hands [action] to [handler], which resolves it from [context]'s activity through the resolver [flowType] names
     * and tells [callback] how an API action went; [trackingData] is what the tap reported. No handler: nothing runs.
     */
    fun handleActionItemData(
        handler: BaseCommonsClickActionHandler?,
        action: ActionItemData?,
        trackingData: Any?,
        callback: ApiCallActionListener?,
        context: Context,
        flowType: ClickActionFlowType?
    ) {
        handler?.handleClickAction(action, context as? Activity, callback, flowType)
    }
}
