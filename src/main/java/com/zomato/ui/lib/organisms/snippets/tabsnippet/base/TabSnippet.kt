package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** TabSnippetData under the name tab type 6 uses. */
typealias TabSnippet = TabSnippetData
