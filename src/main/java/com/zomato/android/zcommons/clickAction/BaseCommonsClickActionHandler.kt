package com.zomato.android.zcommons.clickAction

import android.app.Activity
import com.zomato.android.zcommons.utils.ApiOnTapHelper
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.data.action.UrlActionData

/**
 * A module's handler of click actions in commons screens. A module names itself by [getCommonsKitTag], the tag its
 * commons screens are opened under ("KeyCommonsTag"), and overrides [handleClickAction] for the actions it resolves
 * beyond the commons ones.
 */
abstract class BaseCommonsClickActionHandler {
    /** The tag the module's commons screens carry; empty when the module names none. */
    open fun getCommonsKitTag(): String = ""

    /**
     * Runs [action] from [activity] through the resolver [flowType] names, telling [callback] of an API action's
     * result. The base resolves the commons actions: a deep link opens through the UI kit's bridge, an API call goes
     * out under the module's tag; any other action does nothing.
     */
    open fun handleClickAction(
        action: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback? = null,
        flowType: ClickActionFlowType? = null
    ) {
        when (val data = action?.actionData) {
            is UrlActionData -> activity?.let { AtomicInitHolder.provider?.openDeeplink(it, data.url) }
            is ApiCallActionData -> ApiOnTapHelper.executeApiOnTap(
                getCommonsKitTag(), data, eventContext = activity, result = callback
            )
        }
    }
}
