package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.lib.data.ActionInteraction

/** What a tab strip tells its screen: a tab picked by the user, a tab left, a tooltip to show. */
interface TabSnippetInteraction : ActionInteraction {
    fun onTabSnippetItemClicked(tabSnippet: TabSnippetData?, tabItem: TabItem?, position: Int?)

    fun onTabSnippetItemUnSelected(tabSnippet: TabSnippetData?, tabItem: TabItem?)
}
