package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** The "search_tab_info" payload has no class of its own: it is read as untyped JSON (ObjectTypeToken). */
typealias SearchTabInfoTypeToken = ObjectTypeToken
