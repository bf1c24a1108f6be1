package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider

/** A snippet model that can be clicked: a click action and the secondary actions behind it. */
open class InteractiveBaseSnippetData : BaseSnippetData(), ClickActionProvider, ActionItemsProvider {
    override val clickAction: ActionItemData? get() = null

    override fun getActionItems(): List<ActionItemData>? = null
}
