/*
 * List item holding a title, a subtitle and an optional rating.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

typealias TitleRatingSubtitleData = TitleRatingSubtitle

data class TitleRatingSubtitle (
        val title: String,
        val subTitle: String,
        val rating: Int?
) : ListItem {
    /**
     * The id is the data-class hash of all three fields, so equal items share the same id.
     */
    override fun getStableId(): String = hashCode().toString()
}
