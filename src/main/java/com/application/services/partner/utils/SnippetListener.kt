package com.application.services.partner.utils

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A screen of server snippets: the items it shows and the page type it was opened for. */
interface SnippetListener {
    fun getItems(): List<ListItem>

    fun getPageType(): String?
}
