package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import java.io.Serializable

/** What a tab carries: its type and the data parsed for that type (see TabSnippetDataJsonDeserializer). */
data class TabSnippetItemTabData(
    val type: String? = null,
    val data: Any? = null
) : Serializable
