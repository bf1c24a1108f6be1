package com.application.services.partner.statistics.viewrenderer

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The delivered-orders details' tabbed widget: a tab title per page of rows. */
data class RenderItem(val tabTitles: List<String>?, val pages: List<List<ListItem>>? = null) : ListItem {
    override fun getStableId(): String = "tabs_$tabTitles"
}
