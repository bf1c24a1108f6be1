package com.zomato.android.zcommons.genericformbottomsheet

/** The tab and the item under it that were selected last in the sheet's tab snippet. */
data class TabSelectedInfo(
    val tabId: String? = null,
    val itemId: String? = null
)
