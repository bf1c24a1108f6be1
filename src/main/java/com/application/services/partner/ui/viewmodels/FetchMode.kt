package com.application.services.partner.ui.viewmodels

/** How a list fetch is made: the first page, a page after a filter change, or the next page. */
enum class FetchMode {
    NORMAL,
    FILTER,
    LOAD_MORE,
}
