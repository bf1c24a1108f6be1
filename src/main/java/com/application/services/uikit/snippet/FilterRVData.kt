package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ClickAction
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
    /** The server filter the chip applies (a rail filter's config), where its screen reads it. */
    val filterConfig: Any? = null,
    /** The chip's own action, carried out instead of applying the filter when there is one. */
    val clickAction: ClickAction? = null,
) : ListItem, Serializable {
    override fun getStableId(): String = filterId ?: title.orEmpty()
}
