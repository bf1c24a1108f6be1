package com.zomato.android.zcommons.utils.ui

import android.app.Activity
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Where a screen's action runs: the module tagged [tag] resolves it from [activity]; [source] names the interaction
 * that raised it.
 */
class UiActionContext(val tag: String?, val activity: Activity, val source: String) {

    /** Runs [action] through the tagged module's click handler (nothing when none is registered). */
    fun handleAction(action: ActionItemData?) {
        ClickActionHandlerRegistry.getHandler(tag)?.handleClickAction(action, activity)
    }
}
