package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.io.Serializable

/**
 * A filter chip of a list: its id, label, whether it is applied now, and what its screen needs to
 * apply it ([extraData]; the reviews list reads a Pair of filter key and value); [count], the
 * items it matches, as the filter selector sheet shows it. Serializable, so a sheet's arguments
 * can carry a list of them.
 */
data class FilterRVData(
    val filterId: String?,
    val title: String?,
    val isSelected: Boolean = false,
    val extraData: Any? = null,
    val count: Int? = null,
) : ListItem, Serializable {
    override fun getStableId(): String = filterId ?: title.orEmpty()
}
