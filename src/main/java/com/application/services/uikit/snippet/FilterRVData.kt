package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A filter chip of a list: its id, label, whether it is applied now, and what its screen needs to
 * apply it ([extraData]; the reviews list reads a Pair of filter key and value).
 */
data class FilterRVData(
    val filterId: String?,
    val title: String?,
    val isSelected: Boolean = false,
    val extraData: Any? = null,
) : ListItem {
    override fun getStableId(): String = filterId ?: title.orEmpty()
}
