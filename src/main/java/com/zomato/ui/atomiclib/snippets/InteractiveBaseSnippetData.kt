package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionsProvider

/** A snippet model that can be clicked: a click action and the secondary actions behind it. */
open class InteractiveBaseSnippetData : BaseSnippetData(), ClickActionProvider, SecondaryClickActionsProvider,
    ActionItemsProvider {
    override val clickAction: ActionItemData? get() = null

    override val secondaryClickActions: List<ActionItemData>? get() = null

    override fun getActionItems(): List<ActionItemData>? = secondaryClickActions
}
