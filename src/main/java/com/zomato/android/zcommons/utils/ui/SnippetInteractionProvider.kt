package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Handles the interactions of the commons kit's snippets for one screen of a module: their click actions run from
 * [activity] through the handler of the module [commonsKitTag] names; [interactionSource] says which screen they came
 * from, [fragment] the page that shows them where it is one.
 */
open class SnippetInteractionProvider(
    val commonsKitTag: String?,
    val activity: FragmentActivity,
    val interactionSource: String,
    val fragment: Fragment? = null
) {
    /** Runs [action] through the module's handler, unless the screen is closing. */
    open fun handleClickAction(action: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ClickActionHandlerRegistry.getHandler(commonsKitTag)
            ?.handleClickAction(action, activity, flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
