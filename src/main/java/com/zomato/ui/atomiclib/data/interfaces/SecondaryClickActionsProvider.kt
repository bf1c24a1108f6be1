package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A model whose click runs further actions after its click action. */
interface SecondaryClickActionsProvider {
    val secondaryClickActions: List<ActionItemData>? get() = null
}
