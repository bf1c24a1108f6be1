package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** A tab strip that remembers which tab's snippets it shows. */
interface TabSnippetItemsHolder {
    var currentSnippetsTabIndex: Int?
}
