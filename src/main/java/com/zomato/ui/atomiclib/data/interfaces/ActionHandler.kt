package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a snippet's click action (a header snippet's bottom button). */
interface ActionHandler {
    fun handleAction(action: ActionItemData?)
}
