package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A search bar row (its hint); a tap opens the screen's search. */
data class SearchBarData(val hint: String? = null) : ListItem {
    override fun getStableId(): String = "search_bar"
}
