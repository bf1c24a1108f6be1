package com.application.services.partner.promos.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The promo form's start and end date row: its title and subtitle, each date's state, an optional
 * insight line and an error message.
 */
data class PromoDatesItem(
    val title: String? = null,
    val subtitle: String? = null,
    val startDate: DateStyleInfo = DateStyleInfo(),
    val endDate: DateStyleInfo = DateStyleInfo(),
    val showInsight: Boolean = false,
    val insight: String? = null,
    val errorMsg: String? = null,
) : ListItem {
    override fun getStableId(): String = "promo_dates"

    /** One date of the row: the date picked (shown above its button), the button's text, and whether it is the one being picked. */
    data class DateStyleInfo(
        val dateText: String? = null,
        val buttonText: String? = null,
        val isActive: Boolean = false,
    )
}
