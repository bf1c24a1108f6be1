package com.zomato.android.zcommons.utils.ui

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What a commons screen's snippets do when tapped: their click actions run from [activity] through the handler of
 * the module [commonsKitTag] names; [interactionSource] says which screen they came from.
 */
open class CommonsSnippetInteraction(
    val commonsKitTag: String?,
    val activity: FragmentActivity,
    val interactionSource: String
) {
    /** Runs [action] through the module's handler, unless the screen is closing. */
    open fun handleClickAction(action: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ClickActionHandlerRegistry.getHandler(commonsKitTag)
            ?.handleClickAction(action, activity, flowType = ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
